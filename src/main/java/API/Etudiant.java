/*
 * Read-only view of a student: surname, first name and group number.
 */
package API;

public interface Etudiant {
    String getNom();
    String getPrenom();
    int getGroupe();
}
