/*
 * Immutable Groupe built from an id, a name and two further integers; only the id and the name are
 * exposed through the interface.
 */
package MNP;

import API.Groupe;

public class GroupeNP implements Groupe {
    private final int id;
    private final String nom;
    private final int min;
    private final int max;

    public GroupeNP(int id, String nom, int min, int max){
        this.id = id;
        this.nom = nom;
        this.min = min;
        this.max = max;
    }

    public int getId(){
        return id;
    }

    public String getName(){
        return nom;
    }
}
