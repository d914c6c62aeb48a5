/*
 * Routes each DML task type to a generator for this dialect, adjusting some tasks before handing
 * them on: the update task is rebuilt without an alias, and the delete task's output is switched
 * to quoted identifiers. The select and column-query generators receive this helper itself, so
 * they can call back into its overrides such as appendFromTable. Any task kind not matched here
 * falls through to the base helper.
 */
package com.intellij.database.dialects.dynamo

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.BaseDmlHelper
import com.intellij.database.dialects.base.generator.dml.BaseDeleteRowsGenerator
import com.intellij.database.dialects.base.generator.dml.DmlGenerator
import com.intellij.database.dialects.dynamo.generator.dml.DynamoInsertRowGenerator
import com.intellij.database.dialects.dynamo.generator.dml.DynamoQueryColumnsGenerator
import com.intellij.database.dialects.dynamo.generator.dml.DynamoSelectGenerator
import com.intellij.database.dialects.dynamo.generator.dml.DynamoUpdateRowGenerator
import com.intellij.database.model.DasObject
import com.intellij.database.script.generator.dml.DeleteRowsTask
import com.intellij.database.script.generator.dml.DmlTask
import com.intellij.database.script.generator.dml.InsertRowsTask
import com.intellij.database.script.generator.dml.QueryColumnsTask
import com.intellij.database.script.generator.dml.SelectTask
import com.intellij.database.script.generator.dml.UpdateRowTask
import com.intellij.database.util.DdlBuilder

internal class DynamoDmlHelper(dbms: Dbms) : BaseDmlHelper(dbms) {

  override val supportsInsertDefaultValues: Boolean
    get() = false

  override fun <OUT> getGenerator(task: DmlTask<OUT>): DmlGenerator<OUT, DmlTask<OUT>>? {
    // The result of the when is cast with as?, so a generator whose type does not fit
    // DmlGenerator<OUT, DmlTask<OUT>> yields null instead of throwing.
    return when (task) {
      is SelectTask -> {
        DynamoSelectGenerator(task, dbms, this)
      }
      is InsertRowsTask -> {
        DynamoInsertRowGenerator(task, dbms)
      }
      is UpdateRowTask -> {
        DynamoUpdateRowGenerator(nullizeAlias(task), dbms)
      }
      is DeleteRowsTask -> {
        BaseDeleteRowsGenerator(quoteIdentifiers(task), dbms)
      }
      is QueryColumnsTask -> {
        DynamoQueryColumnsGenerator(task, dbms, this)
      }
      else -> {
        super.getGenerator(task)
      }
    } as? DmlGenerator<OUT, DmlTask<OUT>>
  }

  private fun nullizeAlias(t: UpdateRowTask): UpdateRowTask {
    // Builds a new task from the table, new data and where clause with a null alias, using the
    // original task's builder.
    return UpdateRowTask.Companion.Builder(t.table, t.newData, t.whereClause).alias(null).build(t.builder)
  }

  private fun quoteIdentifiers(t: DeleteRowsTask): DeleteRowsTask {
    // Changes the task's output in place and returns the same instance, so the caller's task also
    // quotes identifiers afterwards.
    t.output.quoteIdentifiers(true)
    return t
  }

  override fun supportsExpressionValues(): Boolean = false

  override fun appendFromTable(builder: DdlBuilder, dasTable: DasObject, alias: String, tableSamplingSize: String?) {
    // The alias and tableSamplingSize arguments are ignored, so only FROM and the table name are
    // written.
    builder.keyword("FROM").space().identifier(dasTable.name)
  }
}
