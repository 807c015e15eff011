/*
 * Builds the professor window on a BFrame grid with three controls: a button for the full student
 * list, a group combo box with a search button, and a name field limited to three typed characters
 * with its own search button. Each button sends a "pv::" action command to the shared Controller.
 * The Controller can then read the chosen group and the typed text through the getters. Display
 * runs from the constructor, so the lists must be stored before it is called.
 */
package Test;

import API.Etudiant;
import API.Groupe;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ProfView extends BFrame {

    private final ArrayList<Etudiant> etudiants;
    private final ArrayList<Groupe> groupes;

    private final Controller listener;

    private JComboBox<String> groupeOption;
    private JTextField text;


    /**
     * Fields are assigned before Display because Display reads groupes to fill the combo box and
     * attaches listener to every button.
     */
    public ProfView(ArrayList<Etudiant> etudiants, ArrayList<Groupe> groupes, Controller listener) {
        super("Vue Professeur",700, 300, 500, 500, JFrame.EXIT_ON_CLOSE);
        this.listener = listener;
        this.etudiants = etudiants;
        this.groupes = groupes;

        Display();

    }

    /**
     * Returns the chosen group name, or null if the combo box has no items because groupes was
     * empty.
     */
    public String getComboSelection() {
        return (String) groupeOption.getSelectedItem();
    }

    public String getSearchStud() {
        return text.getText();
    }

    /**
     * Matches the position in groupes, because the combo items are built in list order; -1 when
     * nothing is selected.
     */
    public int getComboSelectionIndex() {
        return groupeOption.getSelectedIndex();
    }


    public void Display() {

        //// == Student list
        //// ---- Button
        BLayout settings = new BLayout();
        // One BLayout object is reused for every add, so position, padding and anchor carry over
        // from the previous add unless they are set again.
        settings.setPositionX(0);settings.setPositionY(6);
        settings.setPositionY(0);

        JButton studList = new JButton("Voir la liste des etudiants");
        studList.setActionCommand("pv::GetStudList");
        studList.addActionListener(listener);
        this.add(studList, settings);

        settings.setPositionY(1);
        // An empty label fills row 1 as a vertical spacer; row 4 below does the same.
        this.add(new JLabel(" "), settings);


        //// == Student filtrated lists
        //// ---- Label
        settings.setPositionY(2);
        JLabel gs = new JLabel("Afficher les etudiants se trouvant dans le groupe :");
        this.add(gs, settings);

        //// ---- Options
        //// ---- ---- ComboBox
        settings.setPositionY(3);
        settings.setPadding(new Insets(0, 0, 0, 50));

        // Index i of groupeList holds the name of groupes.get(i); for three groups, indexes 0 to 2
        // line up in the combo box.
        String[] groupeList = new String[groupes.size()];
        for (int i = 0; i <= groupes.size()-1; i++) {
            groupeList[i] = groupes.get(i).getName();
        }

        this.groupeOption = new JComboBox<>(groupeList);
        groupeOption.setPreferredSize(new Dimension(110, 30));
        this.add(this.groupeOption, settings);

        //// ---- ---- Button
        settings.setPositionY(3);
        settings.setPadding(new Insets(0, 0, 0, 0));
        // The button shares row 3 with the combo box, which keeps a 50-pixel right inset. The EAST
        // anchor moves the button to the right edge, and the anchor goes back to CENTER after the
        // add so later rows are centred.
        settings.setAnchor(GridBagConstraints.EAST);

        JButton confirm = new JButton("Rechercher");
        confirm.setActionCommand("pv::GetListFiltered");
        confirm.addActionListener(listener);

        this.add(confirm, settings);
        settings.setAnchor(GridBagConstraints.CENTER);

        //// == Filter by student name
        //// ---- Label
        settings.setPositionY(4);
        this.add(new JLabel(" "), settings);

        settings.setPositionY(5);
        JLabel pf = new JLabel("Rechercher un etudiant : ");
        this.add(pf, settings);

        //// ---- Text field (at most 3 letters)
        settings.setPositionY(6);
        settings.setPadding(new Insets(0, 0, 0, 50));


        this.text = new JTextField();
        text.setPreferredSize(new Dimension(110, 30));

        // The length is checked before the new character is inserted, so typing "d" when the field
        // holds "abc" consumes the event and drops the character.
        text.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent event) {
                if (text.getText().length() >= 3 ) {
                    event.consume();
                }
            }
        });

        this.add(text, settings);

        settings.setPositionY(6);
        settings.setPadding(new Insets(0, 0, 0, 0));
        settings.setAnchor(GridBagConstraints.EAST);

        JButton searchTLetters = new JButton("Rechercher");

        // Setting the command after adding the listener still works, because the command is read
        // when the button fires.
        searchTLetters.addActionListener(listener);
        searchTLetters.setActionCommand("pv::SearchStudentPer3Letters");


        this.add(searchTLetters, settings);

        // Runs once every row has been added, so the frame is opened with its complete layout.
        this.openBFrame();
        this.refreshBFrame();
    }


}
