/*
 * A JTable whose editCellAt always returns false, so no cell in the given data can be edited. It
 * stores a ProfView reference.
 */
package Test;

import java.util.EventObject;

import javax.swing.JTable;

class NonEditableTable1 extends JTable {

    final ProfView profView;

    NonEditableTable1(final ProfView profView, final Object[][] data, final Object[] columns) {
        super(data, columns);
        this.profView = profView;
    }

    @Override
    public boolean editCellAt(final int row, final int column, final EventObject e) {
        return false;
    }
}
