package Test;

import java.awt.GridBagConstraints;
import java.awt.Insets;

// Contraintes de placement reutilisees par les vues sur la grille d'une BFrame
public class BLayout extends GridBagConstraints {

    public void setPositionX(int x){
        gridx = x;
    }

    public void setPositionY(int y){
        gridy = y;
    }

    public void setPadding(Insets padding){
        insets = padding;
    }

    public void setAnchor(int anchor){
        this.anchor = anchor;
    }
}
