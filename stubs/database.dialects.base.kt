// Host API stand-in.
package com.intellij.database.dialects.base

import com.intellij.database.Dbms
import com.intellij.database.datagrid.*
import com.intellij.database.dialects.base.generator.dml.DmlGenerator
import com.intellij.database.script.generator.dml.DmlTask
import com.intellij.database.util.DdlBuilder

abstract class BaseDmlHelper(val dbms: Dbms) {
  abstract val supportsInsertDefaultValues: Boolean
  abstract fun supportsExpressionValues(): Boolean
  abstract fun appendFromTable(builder: DdlBuilder, dasTable: com.intellij.database.model.DasObject, alias: String, tableSamplingSize: String?)
  open fun <OUT> getGenerator(task: DmlTask<OUT>): DmlGenerator<OUT, DmlTask<OUT>>? = null
}

abstract class BaseGridHelper(val dbms: Dbms) {
  abstract fun getCellLanguage(request: GridCellRequest<GridRow, GridColumn>): com.intellij.lang.Language?
}
