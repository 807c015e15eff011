/*
 * Drives the real application end to end: each test runs the program's main and waits on the Swing
 * event thread. It then clicks buttons by action command and reads table rows or error dialogs
 * from the open windows. Console output is captured for each test. Database changes made through
 * the mariadb client are undone afterwards, and every window is disposed.
 */
package Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Lance le programme comme son main, clique les vrais boutons et lit les fenetres ouvertes
// (base chargee par db/setup.sh, ecran Xvfb)
public class TestTexteMNPTest {

    /**
     * Kept so the real stdout can be restored after each test.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void captureConsole() {
        // Autoflush makes each println visible in out at once, for the string checks on captured
        // output.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void closeAll() throws Exception {
        System.setOut(console);
        // Cleanup runs even when a test fails, removing the extra student rows and the index that
        // some tests add, so later tests see only the loaded data.
        sql("DELETE FROM fi_eleves WHERE nom = 'Zed'");
        sql("DROP INDEX IF EXISTS par_groupe ON fi_eleves");
        // Disposing every window keeps window() from finding a frame left over from an earlier
        // test, since disposed frames are no longer displayable.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    private static void sql(String statement) throws Exception {
        // Runs the command-line client against gestion_groupes; a nonzero exit status fails the
        // test.
        Process p = new ProcessBuilder("mariadb", "gestion_groupes", "-e", statement).inheritIO().start();
        assertEquals(0, p.waitFor());
    }

    private static Window window(String title) {
        for (Window w : Window.getWindows())
            if (w.isDisplayable() && w instanceof BFrame && title.equals(((BFrame) w).getTitle()))
                return w;
        throw new AssertionError("Pas de fenetre " + title);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Component> T find(Container c, Class<T> type, String command) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (command == null || command.equals(((AbstractButton) child).getActionCommand())))
                return (T) child;
            if (child instanceof Container) {
                T found = find((Container) child, type, command);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(String frame, String command) throws Exception {
        // Clicks on the event thread and waits until the button's listeners have run.
        SwingUtilities.invokeAndWait(() -> find(window(frame), AbstractButton.class, command).doClick());
    }

    private static List<String> rows(String frame) {
        JTable table = find(window(frame), JTable.class, null);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            StringBuilder row = new StringBuilder();
            for (int c = 0; c < table.getColumnCount(); c++)
                row.append(c == 0 ? "" : " ").append(table.getValueAt(r, c));
            rows.add(row.toString());
        }
        return rows;
    }

    private static void start() throws Exception {
        TestTexteMNP.main(new String[0]);
        // An empty task queued behind whatever main posted makes sure the windows exist before the
        // test looks them up.
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static void search(String letters) throws Exception {
        SwingUtilities.invokeAndWait(() -> find(window("Vue Professeur"), JTextField.class, null).setText(letters));
    }

    // Message de la boite "Erreur." ouverte par le bouton, puis fermeture de la boite
    private static String errorAfter(String frame, String command) throws Exception {
        // Uses invokeLater because the error box is modal, and doClick would not return until the
        // box closes. The loop polls every 50 ms, for up to about five seconds.
        SwingUtilities.invokeLater(() -> find(window(frame), AbstractButton.class, command).doClick());
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog && "Erreur.".equals(((JDialog) w).getTitle())) {
                    String message = String.valueOf(find(w, JOptionPane.class, null).getMessage());
                    // Closing the box lets the pending click return.
                    SwingUtilities.invokeAndWait(w::dispose);
                    return message;
                }
        }
        throw new AssertionError("Pas de boite Erreur.");
    }

    @Test
    public void startOpensBothViewsWithTheDatabaseLoaded() throws Exception {
        start();
        assertTrue(out.toString().contains("[+] Liste des etudiants chargees.\n[+] Liste des groupes chargees."));
        assertTrue(window("Vue Professeur").isShowing() && window("Vue Administrateur").isShowing());
        JComboBox<?> groups = find(window("Vue Professeur"), JComboBox.class, null);
        // The data set holds three groups, listed starting from Groupe 1.
        assertEquals(3, groups.getItemCount());
        assertEquals("Groupe 1", groups.getItemAt(0));
    }

    @Test
    public void studentListHoldsEveryStudent() throws Exception {
        start();
        click("Vue Professeur", "pv::GetStudList");
        List<String> rows = rows("Liste des etudiants");
        assertEquals(6, rows.size());
        assertTrue(rows.contains("Dupont Jean 1") && rows.contains("Petit Louis 3"));
    }

    // Avec un index sur groupe, MariaDB rend la colonne groupe dans un autre ordre que nom et prenom
    @Test
    public void studentListKeepsEachStudentsFieldsTogether() throws Exception {
        // The index is created before start so the program loads through it. The rows must still
        // pair each name with its own group, in the order given.
        sql("CREATE INDEX par_groupe ON fi_eleves (groupe)");
        start();
        click("Vue Professeur", "pv::GetStudList");
        assertEquals(List.of("Bernard Julie 2", "Dubois Emma 3", "Dupont Jean 1", "Durand Marie 1", "Martin Paul 2", "Petit Louis 3"),
                rows("Liste des etudiants"));
    }

    @Test
    public void groupFilterListsThatGroupsStudents() throws Exception {
        start();
        // Index 1 selects the second group, whose window title ends in Groupe 2.
        SwingUtilities.invokeAndWait(() -> find(window("Vue Professeur"), JComboBox.class, null).setSelectedIndex(1));
        click("Vue Professeur", "pv::GetListFiltered");
        assertEquals(List.of("Bernard Julie", "Martin Paul"), rows("Liste d'eleve du Groupe 2"));
    }

    @Test
    public void searchListsStudentsByTheirFirstThreeLetters() throws Exception {
        start();
        search("Dup");
        click("Vue Professeur", "pv::SearchStudentPer3Letters");
        assertEquals(List.of("Dupont Jean 1"), rows("Recherche"));
    }

    @Test
    public void searchErrors() throws Exception {
        start();
        search("Du");
        assertEquals("Veuillez ecrire 3 lettres", errorAfter("Vue Professeur", "pv::SearchStudentPer3Letters"));
        search("Xyz");
        assertEquals("Eleve introuvable !", errorAfter("Vue Professeur", "pv::SearchStudentPer3Letters"));
    }

    @Test
    public void moveListPrintsTheSelectedStudent() throws Exception {
        start();
        click("Vue Administrateur", "av::MoveStudGrup");
        assertEquals("Bernard Julie 2 [DEPLACER]", rows("Deplacer un etudiant").get(0));
        SwingUtilities.invokeAndWait(() -> find(window("Deplacer un etudiant"), JTable.class, null).setRowSelectionInterval(0, 0));
        // Selecting the row prints the student with a trailing space.
        assertTrue(out.toString().endsWith("Bernard Julie 2 \n"));
    }

    @Test
    public void nonNumericGroupIsLoadedAsMinusOne() throws Exception {
        // A group value that is not a number must become -1 rather than stop the load.
        sql("INSERT INTO fi_eleves VALUES ('Zed', 'Zoe', 'A')");
        start();
        click("Vue Professeur", "pv::GetStudList");
        assertTrue(rows("Liste des etudiants").contains("Zed Zoe -1"));
    }

    @Test
    public void nullFieldEndsTheLoad() throws Exception {
        sql("INSERT INTO fi_eleves VALUES ('Zed', 'Zoe', NULL)");
        // The program runs in its own JVM because a failed load ends the process, which would also
        // end this test run; the expected exit status is 255.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "Test.TestTexteMNP").redirectErrorStream(true).start();
        // Reading all output before waitFor also drains the pipe, so the child never blocks on a
        // full buffer.
        String printed = new String(p.getInputStream().readAllBytes());
        assertEquals(255, p.waitFor());
        assertTrue(printed.contains("[!] Erreur lors du chargement de la liste des etudiants."));
    }
}
