/*
 * Swing window laid out on a GridBagLayout. A second constructor builds a child window that shows
 * a given panel and keeps its parent disabled while it is open.
 */
package Test;

import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class BFrame extends JFrame {

    public BFrame(String title, int x, int y, int width, int height, int closeOperation){
        super(title);
        setBounds(x, y, width, height);
        setDefaultCloseOperation(closeOperation);
        setLayout(new GridBagLayout());
    }

    // Fenetre fille : affiche le panel et bloque la fenetre parente jusqu'a sa fermeture
    public BFrame(String title, int x, int y, int width, int height, BFrame parent, JPanel panel){
        this(title, x, y, width, height, DISPOSE_ON_CLOSE);
        setContentPane(panel);
        // The parent ignores input until windowClosed fires, which the dispose done by
        // DISPOSE_ON_CLOSE triggers.
        parent.setEnabled(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                parent.setEnabled(true);
            }
        });
        openBFrame();
    }

    public void openBFrame(){
        setVisible(true);
    }

    public void refreshBFrame(){
        // Revalidate first so the layout is recomputed before the repaint.
        revalidate();
        repaint();
    }
}
