/*
 * Immutable Etudiant: the constructor stores surname, first name and group number in final fields,
 * and each getter returns its field unchanged.
 */
package MNP;

import API.Etudiant;

public class EtudiantNP implements Etudiant {
    private final String nom;
    private final String prenom;
    private final int groupe;

    public EtudiantNP(String nom, String prenom, int groupe){
        this.nom = nom;
        this.prenom = prenom;
        this.groupe = groupe;
    }

    public String getNom(){
        return nom;
    }

    public String getPrenom(){
        return prenom;
    }

    public int getGroupe(){
        return groupe;
    }
}
