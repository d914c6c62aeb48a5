/*
 * Chooses the editor language for a grid cell: a cell whose guessed type name is "L" or "M",
 * compared without regard to case, is edited as MongoJSLanguage, and every other cell gets null.
 */
package com.intellij.database.dialects.dynamo

import com.intellij.database.Dbms
import com.intellij.database.datagrid.GridCellRequest
import com.intellij.database.datagrid.GridColumn
import com.intellij.database.datagrid.GridRow
import com.intellij.database.dialects.base.BaseGridHelper
import com.intellij.database.run.ui.grid.editors.GridCellEditorsUtil
import com.intellij.database.script.MongoJSLanguage
import com.intellij.lang.Language
import com.intellij.openapi.util.text.StringUtil

internal class DynamoGridHelper(dbms: Dbms) : BaseGridHelper(dbms) {
  override fun getCellLanguage(request: GridCellRequest<GridRow, GridColumn>): Language? {
    // isArrayCell runs first and short-circuits, so a cell that matches neither type has its type
    // name guessed twice.
    return if (isArrayCell(request) || isObjectCell(request)) MongoJSLanguage else null
  }

  private fun isObjectCell(request: GridCellRequest<GridRow, GridColumn>): Boolean {
    return StringUtil.equalsIgnoreCase(GridCellEditorsUtil.guessTypeNameForEditing(request), "M")
  }

  private fun isArrayCell(request: GridCellRequest<GridRow, GridColumn>): Boolean {
    return StringUtil.equalsIgnoreCase(GridCellEditorsUtil.guessTypeNameForEditing(request), "L")
  }
}
