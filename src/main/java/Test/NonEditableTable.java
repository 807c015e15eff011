/*
 * A JTable that refuses every cell edit by returning false from editCellAt and keeps the AdminView
 * it was built with.
 */
package Test;

import java.util.EventObject;

import javax.swing.JTable;

class NonEditableTable extends JTable {
    final AdminView view;
    NonEditableTable(AdminView view, Object[][] data, Object[] titles) {
        super(data, titles);
        this.view = view;
    }

    @Override
    public boolean editCellAt(int row, int column, EventObject e) {
        return false;
    }
}
