// Host API stand-in.
package com.intellij.database.run.ui.grid.editors

import com.intellij.database.datagrid.*

object GridCellEditorsUtil {
  fun guessTypeNameForEditing(request: GridCellRequest<GridRow, GridColumn>) = request.column.typeName
}
