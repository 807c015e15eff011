/*
 * Builds the administrator window as a column of two buttons with a blank row between them. Each
 * button sends its clicks to the shared Controller, which tells them apart by action command. The
 * student and group lists are only stored here.
 */
package Test;

import API.Etudiant;
import API.Groupe;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;

public class AdminView extends BFrame {
    private final ArrayList<Etudiant> e;
    private final ArrayList<Groupe> g;
    private final Controller listener;

    public AdminView(ArrayList<Etudiant> e, ArrayList<Groupe> g, Controller listener){
        super("Vue Administrateur", 150, 300, 500, 500, EXIT_ON_CLOSE);
        this.listener = listener;
        this.g = g;
        this.e = e;
        // Display runs from the constructor, so the window is laid out and opened as soon as it is
        // built.
        Display();
    }

    public void Display(){
        BLayout settings = new BLayout();
        settings.setPositionX(0);
        settings.setPositionY(0);

        JButton moveStudGrup = new JButton("Changer le groupe d'un etudiant");
        moveStudGrup.addActionListener(listener);
        // Controller.actionPerformed matches this exact string to build the move-student table, so
        // a change here must be made there too.
        moveStudGrup.setActionCommand("av::MoveStudGrup");
            // amenage la methode Display dans controller pour
            // modifier le groupe d'un etudiant
            // une liste des etudiants avec un bouton pour
            // definir le groupe a changer
        add(moveStudGrup, settings);

        // A single-space label fills row 1 as an empty spacer between the two buttons.
        settings.setPositionY(1);
        add(new JLabel(" "), settings);

        settings.setPositionY(2);
        JButton addStudGrup = new JButton("Ajouter un etudiant dans un groupe");
        addStudGrup.addActionListener(listener);
        addStudGrup.setActionCommand("TODO");
        add(addStudGrup, settings);


        openBFrame();
        refreshBFrame();
    }

}
