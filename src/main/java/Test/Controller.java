/*
 * Acts as the single listener for both windows: it creates the professor and admin views and turns
 * each recognised action command into a read-only table shown in a child BFrame. Student rows come
 * from the in-memory lists, except in the three-letter search, which queries the database. The
 * last table shown is remembered so that row selections on the move-student table can be read back
 * and printed.
 */
package Test;

import API.Etudiant;
import API.Groupe;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Objects;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class Controller implements ActionListener, ListSelectionListener {

    private final BDatabase db;
    private final ProfView pv;
    private final AdminView av;

    private final ArrayList<Etudiant> e;
    private final ArrayList<Groupe> g;

    /**
     * Set by every Display and DisplayWithListener call and read by valueChanged, so a selection
     * is always read from the table shown most recently.
     */
    private JTable currentJTableUse;


    public Controller(ArrayList<Etudiant> e, ArrayList<Groupe> g){
        this.e = e;
        this.g = g;
        this.db = new BDatabase();
        pv = new ProfView(e, g, this);
        System.out.println("[+] Demarrage de la vue professeur -> "+pv);

        // Both views get this controller as their listener, so every button in either window
        // reaches actionPerformed.
        av = new AdminView(e, g, this);
        System.out.println("[+] Demarrage de la vue Administrateur -> "+av);
    }

    // Table en lecture seule : aucune cellule n'est modifiable
    private JTable createJTable(Object[][] data, String[] title) {
        return new JTable(data, title) {
            // Returning false stops any cell editor from starting, whether from a double-click or
            // from typing.
            public boolean editCellAt(int row, int column, EventObject e) {
                    return false;
                }
            };
    }

    /**
     * Wraps the table in a scroll pane and passes it with the parent to a new BFrame. BFrame takes
     * location before size, the reverse of this method's own parameter order.
     */
    private void Display(BFrame parent, String frameTitle, int size_x, int size_y, int loca_x, int loca_y, JTable liste){
        JPanel forModal = new JPanel(new BorderLayout());
        liste.getTableHeader().setReorderingAllowed(false);
        liste.setFillsViewportHeight(true);
        this.currentJTableUse = liste;
        forModal.add(new JScrollPane(liste));
        new BFrame(frameTitle, loca_x, loca_y, size_x, size_y, parent, forModal);
    }

    /**
     * Same as Display, but it also registers this controller on the table's selection model, so
     * picking a row calls valueChanged.
     */
    private void DisplayWithListener(BFrame parent, String frameTitle, int size_x, int size_y, int loca_x, int loca_y, JTable liste){
        JPanel forModal = new JPanel(new BorderLayout());
        liste.getSelectionModel().addListSelectionListener(this);
        liste.getTableHeader().setReorderingAllowed(false);
        liste.setFillsViewportHeight(true);
        this.currentJTableUse = liste;
        forModal.add(new JScrollPane(liste));
        new BFrame(frameTitle, loca_x, loca_y, size_x, size_y, parent, forModal);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // The professor view's combo box and search field are read on every action, including
        // admin commands.
        String groupeOption = this.pv.getComboSelection();
        int groupeIndex = pv.getComboSelectionIndex();
        String text = this.pv.getSearchStud();
        if(Objects.equals(command, "pv::GetStudList")){
            String[][] data = new String[this.e.size()][2];
            String[] titre = {"Nom", "Prenom", "Groupe"};
            for(int i = 0; i<=this.e.size()-1; i++){
                String[] info = new String[]{this.e.get(i).getNom(), this.e.get(i).getPrenom(), String.valueOf(this.e.get(i).getGroupe())};
                data[i] = info;
            }
            Display(this.pv, "Liste des etudiants", 350, 400, pv.getX(), pv.getY(), createJTable(data, titre));
        } else if(Objects.equals(command, "pv::GetListFiltered")){
            // Matches go into a buffer sized for all students, and j counts them. The buffer is
            // then cut to j rows: 5 students with 2 in the chosen group give a 2-row table.
            String[][] data = new String[this.e.size()][1];
            String[] titre = {"Nom", "Prenom"};
            int j = 0;
            for(int i = 0; i<=this.e.size()-1; i++){
                // A student matches when its group equals the id of the group at the combo's
                // selected index, so the combo order must follow the list g.
                if(this.e.get(i).getGroupe() == this.g.get(groupeIndex).getId()){
                    String[] info = new String[]{this.e.get(i).getNom(), this.e.get(i).getPrenom()};
                    data[j] = info;
                    j++;
                }
            }
            String[][] data_final = new String[j][1];
            for(int x = 0; x<=j-1; x++)
                data_final[x] = data[x];

            Display(pv, "Liste d'eleve du " + groupeOption, 350, 400, pv.getX(), pv.getY(), createJTable(data_final, titre));
        } else if(Objects.equals(command, "pv::SearchStudentPer3Letters")){
            if(text.length() >= 3 && text != null){
                char[] beg = text.toCharArray();
                // echappe les caracteres speciaux SQL du prefixe saisi
                String prefix = ("" + beg[0] + beg[1] + beg[2]).replace("\\", "\\\\").replace("'", "''");
                // Three separate queries use the same filter and ordering, so the i-th entries of
                // the name, first-name and group lists belong to the same student.
                ArrayList<String> filtreEleveNom = this.db.fetchAll("SELECT nom FROM fi_eleves WHERE nom LIKE '"+prefix+"%' ORDER BY nom, prenom, groupe");
                ArrayList<String> filtreElevePrenom = this.db.fetchAll("SELECT prenom FROM fi_eleves WHERE nom LIKE '"+prefix+"%' ORDER BY nom, prenom, groupe");
                ArrayList<String> filtreEleveGroupe = this.db.fetchAll("SELECT groupe FROM fi_eleves WHERE nom LIKE '"+prefix+"%' ORDER BY nom, prenom, groupe");
                System.out.println(filtreEleveGroupe.size()+filtreElevePrenom.size()+filtreEleveGroupe.size());
                // The table is shown only when all three lists are non-empty; otherwise the
                // not-found dialog appears.
                if(filtreEleveGroupe.size() != 0 && filtreEleveNom.size() != 0 && filtreElevePrenom.size() != 0) {
                    String[] titre = {"Nom", "Prenom", "Groupe"};
                    String[][] data = new String[filtreEleveNom.size()][2];
                    String[] info;
                    for (int i = 0; i <= filtreEleveNom.size() - 1; i++) {
                        info = new String[]{filtreEleveNom.get(i), filtreElevePrenom.get(i), String.valueOf(filtreEleveGroupe.get(i))};
                        data[i] = info;
                    }
                    Display(pv, "Recherche", 350, 400, pv.getX(), pv.getY(), createJTable(data, titre));
                }else{
                    JOptionPane.showMessageDialog(
                            pv, "Eleve introuvable !", "Erreur.",
                            JOptionPane.ERROR_MESSAGE);
                }
            }else{
                JOptionPane.showMessageDialog(
                        pv, "Veuillez ecrire 3 lettres", "Erreur.",
                        JOptionPane.ERROR_MESSAGE);
            }
        } else if(Objects.equals(command, "av::MoveStudGrup")) {
            Object[][] data = new Object[this.e.size()][3];
            String[] titre = {"Nom", "Prenom", "Groupe", "Action"};
            for (int i = 0; i <= this.e.size() - 1; i++) {
                Object[] info = new Object[]{this.e.get(i).getNom(), this.e.get(i).getPrenom(), String.valueOf(this.e.get(i).getGroupe()), "[DEPLACER]"};
                data[i] = info;
            }
            DisplayWithListener(av, "Deplacer un etudiant", 350, 400, av.getX(), av.getY(), createJTable(data, titre));
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Events fired while the selection is still changing are skipped, so each click is printed
        // once.
        if(!e.getValueIsAdjusting()){
            int[] cell = currentJTableUse.getSelectedRows();
            Object value;
            if (cell.length > 0) {
                // Prints the first three model columns (name, first name, group) of the first
                // selected row.
                for (int i = 0; i < 3; i++) {
                    TableModel tm = currentJTableUse.getModel();
                    value = tm.getValueAt(cell[0], i);
                    System.out.print(value + " ");
                }
                System.out.println();
            }
        }
    }
}
