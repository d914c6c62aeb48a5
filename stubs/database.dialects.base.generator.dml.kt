// Host API stand-in.
package com.intellij.database.dialects.base.generator.dml

import com.intellij.database.Dbms
import com.intellij.database.model.DasObject
import com.intellij.database.script.generator.dml.*
import com.intellij.database.util.DdlBuilder
import java.util.function.Consumer

abstract class DmlGenerator<OUT, T : DmlTask<OUT>>(val task: T, val dbms: Dbms) {
  abstract fun generate(): OUT
}

abstract class BaseInsertRowsGenerator(task: InsertRowsTask, dbms: Dbms) : DmlGenerator<DdlBuilder, InsertRowsTask>(task, dbms) {
  abstract fun sqlInsertInto(builder: DdlBuilder, table: DasObject, columns: List<String>, values: List<Consumer<DdlBuilder>>)
  override fun generate() = task.output.apply { sqlInsertInto(this, task.table, task.columns, task.values) }
}

class BaseDeleteRowsGenerator(task: DeleteRowsTask, dbms: Dbms) : DmlGenerator<DdlBuilder, DeleteRowsTask>(task, dbms) {
  override fun generate() = task.output.keyword("DELETE FROM").space().identifier(task.table.name).apply {
    task.row.entries.forEachIndexed { i, (column, value) -> value.accept(keyword(if (i == 0) " WHERE " else " AND ").identifier(column).plain(" = ")) }
  }
}

fun DdlBuilder.braces(body: DdlBuilder.() -> Unit) = symbol("{").apply(body).symbol("}")
fun DdlBuilder.singleQuoted(text: String) = plain("'${text.replace("'", "''")}'")
