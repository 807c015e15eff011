/*
 * A third read-only JTable: every edit request returns false, and the constructor passes data and
 * columns to JTable and keeps profView.
 */
package Test;

import java.util.EventObject;

import javax.swing.JTable;

class NonEditableTable3 extends JTable {

    final ProfView profView;

    NonEditableTable3(final ProfView profView, final Object[][] data, final Object[] columns) {
        super(data, columns);
        this.profView = profView;
    }

    @Override
    public boolean editCellAt(final int row, final int column, final EventObject e) {
        return false;
    }
}
