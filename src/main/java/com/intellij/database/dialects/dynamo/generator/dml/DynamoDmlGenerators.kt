/*
 * Writes Dynamo DML text into each task's own DdlBuilder: a SELECT of all columns or of named
 * ones, both built by the shared select function, and an UPDATE with SET pairs and an AND-joined
 * WHERE. Values are not written here. Each one is a writer that receives the builder right after
 * "column = ", so the writer decides what text stands for the value.
 */
package com.intellij.database.dialects.dynamo.generator.dml

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.BaseDmlHelper
import com.intellij.database.dialects.base.generator.dml.DmlGenerator
import com.intellij.database.script.generator.dml.DmlTask
import com.intellij.database.script.generator.dml.QueryColumnsTask
import com.intellij.database.script.generator.dml.SelectTask
import com.intellij.database.script.generator.dml.UpdateRowTask
import com.intellij.database.util.DdlBuilder

internal class DynamoSelectGenerator(task: SelectTask, dbms: Dbms, private val helper: BaseDmlHelper) :
  DmlGenerator<DdlBuilder, SelectTask>(task, dbms) {
  override fun generate() = select(task, helper, listOf("*"))
}

internal class DynamoQueryColumnsGenerator(task: QueryColumnsTask, dbms: Dbms, private val helper: BaseDmlHelper) :
  DmlGenerator<DdlBuilder, QueryColumnsTask>(task, dbms) {
  override fun generate() = select(task, helper, task.columns)
}

internal class DynamoUpdateRowGenerator(task: UpdateRowTask, dbms: Dbms) : DmlGenerator<DdlBuilder, UpdateRowTask>(task, dbms) {
  /**
   * apply hands back task.output itself, so generate returns the same builder the task was created
   * with, now filled.
   */
  override fun generate() = task.output.apply {
    keyword("UPDATE").space().identifier(task.table.name)
    // When an alias is set, it follows the table name after a single space. When it is null,
    // nothing is written.
    task.alias?.let { space().identifier(it) }
    keyword(" SET ")
    // The first pair gets no separator and later pairs get ", ". For newData {a, b} this writes
    // "SET a = <a's value>, b = <b's value>". An empty map leaves " SET " with nothing after it.
    task.newData.entries.forEachIndexed { i, (column, value) -> value.accept(plain(if (i == 0) "" else ", ").identifier(column).plain(" = ")) }
    // " WHERE " opens the first condition and " AND " joins the rest. An empty whereClause writes
    // no WHERE at all.
    task.whereClause.entries.forEachIndexed { i, (column, value) ->
      value.accept(keyword(if (i == 0) " WHERE " else " AND ").identifier(column).plain(" = "))
    }
  }
}

/**
 * For columns [a, b] this writes "SELECT a, b " and then hands the builder to
 * helper.appendFromTable with an empty alias and no sampling size. An empty list writes no column.
 */
private fun select(task: DmlTask<DdlBuilder>, helper: BaseDmlHelper, columns: List<String>) = task.output.apply {
  keyword("SELECT ")
  // "*" goes out as a symbol, so it never passes through identifier quoting. Every other name goes
  // through identifier().
  columns.forEachIndexed { i, column -> plain(if (i == 0) "" else ", ").apply { if (column == "*") symbol(column) else identifier(column) } }
  helper.appendFromTable(space(), task.table, "", null)
}
