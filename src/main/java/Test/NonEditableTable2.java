/*
 * Same as NonEditableTable1: editCellAt always returns false, blocking edits to every cell, and
 * the constructor keeps the given ProfView.
 */
package Test;

import java.util.EventObject;

import javax.swing.JTable;

class NonEditableTable2 extends JTable {

    final ProfView profView;

    NonEditableTable2(final ProfView profView, final Object[][] data, final Object[] columns) {
        super(data, columns);
        this.profView = profView;
    }

    @Override
    public boolean editCellAt(final int row, final int column, final EventObject e) {
        return false;
    }
}
