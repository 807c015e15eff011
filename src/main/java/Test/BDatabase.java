/*
 * Opens one JDBC connection to a local MariaDB database, using settings read from the classpath,
 * and runs queries over it. Each query returns the first column of every row as strings. The
 * constructor makes the connection once, and every fetchAll call reuses it.
 */
package Test;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Properties;

public class BDatabase {

    private final Connection connection;

    // Se connecte a la base MariaDB locale decrite dans bdd.properties
    public BDatabase(){
        Properties settings = new Properties();
        try (InputStream in = BDatabase.class.getResourceAsStream("/bdd.properties")) {
            settings.load(in);
            connection = DriverManager.getConnection("jdbc:mariadb://localhost/" + settings.getProperty("database"),
                    settings.getProperty("user"), settings.getProperty("password"));
        } catch (IOException | SQLException e) {
            // A missing or unreadable settings file and a refused connection both surface as an
            // unchecked exception, so no BDatabase exists without a connection.
            throw new RuntimeException(e);
        }
    }

    // Premiere colonne de chaque ligne, dans l'ordre, NULL donnant null
    public ArrayList<String> fetchAll(String sql){
        ArrayList<String> values = new ArrayList<>();
        try (Statement st = connection.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next())
                values.add(rs.getString(1));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return values;
    }
}
