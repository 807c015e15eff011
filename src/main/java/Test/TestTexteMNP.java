/*
 * Loads students from fi_eleves and groups from fi_groupe into EtudiantNP and GroupeNP lists, then
 * passes both lists to a new Controller. Each column comes from its own query and rows are matched
 * by index. A null field in any row prints an error and exits with status -1.
 */
package Test;

import API.Etudiant;
import API.Groupe;

import MNP.EtudiantNP;
import MNP.GroupeNP;

import java.util.ArrayList;

public class TestTexteMNP {

    public static void main(String[] args) {
        BDatabase bd = new BDatabase();

        ArrayList<Etudiant> listEtu = new ArrayList<>();

        // Row i of these three lists must describe the same student. The loop runs to studPrenom's
        // size, so the other two lists must be at least as long.
        ArrayList<String> studPrenom  = bd.fetchAll("SELECT prenom FROM fi_eleves ORDER BY nom, prenom, groupe");
        ArrayList<String> studNom     = bd.fetchAll("SELECT nom FROM fi_eleves ORDER BY nom, prenom, groupe");
        ArrayList<String> studGroupe  = bd.fetchAll("SELECT groupe FROM fi_eleves ORDER BY nom, prenom, groupe");

        for (int i = 0; i <= studPrenom.size()-1; i++) {
            if (studPrenom.get(i) != null && studNom.get(i) != null && studGroupe.get(i) != null)
                try {
                    // A group that is not a base-10 integer falls back to -1. For example, "3"
                    // gives 3 and "A" gives -1. Nulls are rejected before this point.
                    listEtu.add(new EtudiantNP(studNom.get(i), studPrenom.get(i), Integer.parseInt(studGroupe.get(i), 10)));
                } catch (NumberFormatException ignore){
                    listEtu.add(new EtudiantNP(studNom.get(i), studPrenom.get(i), -1));
                }
            else{
                System.out.println("[!] Erreur lors du chargement de la liste des etudiants.");
                System.exit(-1);
            }
        }


        System.out.println("[+] Liste des etudiants chargees.");

        ArrayList<Groupe> listGroupe = new ArrayList<>();

        ArrayList<String> groupeId  = bd.fetchAll("SELECT id FROM fi_groupe ORDER BY id");
        ArrayList<String> groupeNom = bd.fetchAll("SELECT nom FROM fi_groupe ORDER BY id");
        ArrayList<String> groupeMin = bd.fetchAll("SELECT min FROM fi_groupe ORDER BY id");
        ArrayList<String> groupeMax = bd.fetchAll("SELECT max FROM fi_groupe ORDER BY id");

        for (int i = 0; i <= groupeNom.size()-1; i++) {
            // Unlike the student loop, a non-numeric id, min or max here is not caught, so
            // NumberFormatException ends main.
            if (groupeId.get(i) != null && groupeNom.get(i) != null && groupeMin.get(i) != null && groupeMax.get(i) != null)
                listGroupe.add(new GroupeNP(Integer.parseInt(groupeId.get(i), 10), groupeNom.get(i), Integer.parseInt(groupeMin.get(i), 10), Integer.parseInt(groupeMax.get(i), 10)));
            else{
                System.out.println("[!] Erreur lors du chargement de la liste des groupes.");
                System.exit(-1);
            }
        }

        System.out.println("[+] Liste des groupes chargees.");

        // Reached only when both lists loaded with no null fields.
        new Controller(listEtu, listGroupe);


    }
}
