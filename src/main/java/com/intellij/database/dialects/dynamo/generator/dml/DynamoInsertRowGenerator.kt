/*
 * Writes an insert as INSERT INTO, then the table name, then VALUE and a braced object whose
 * entries pair each single-quoted column name with its rendered value.
 */
package com.intellij.database.dialects.dynamo.generator.dml

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.generator.dml.BaseInsertRowsGenerator
import com.intellij.database.dialects.base.generator.dml.braces
import com.intellij.database.dialects.base.generator.dml.singleQuoted
import com.intellij.database.model.DasObject
import com.intellij.database.script.generator.dml.InsertRowsTask
import com.intellij.database.util.DdlBuilder

import java.util.function.Consumer

internal class DynamoInsertRowGenerator(task: InsertRowsTask, dbms: Dbms) : BaseInsertRowsGenerator(task, dbms) {
  /**
   * The table parameter is unused, because the name comes from task.table.
   */
  override fun sqlInsertInto(builder: DdlBuilder, table: DasObject, columns: List<String>, values: List<Consumer<DdlBuilder>>) {
    builder
      .keyword("INSERT").space()
      .keyword("INTO").space()
      .identifier(task.table.name).space()
      .keyword("VALUE").space()
      .braces {
        // zip stops at the shorter list, so surplus columns or values are dropped; columns a, b
        // with values 1, 2 give entries 'a':1, 'b':2.
        columns.zip(values).forEachIndexed { index, (column, value) ->
          if (index != 0) {
            plain(", ")
          }
          singleQuoted(column)
          symbol(":")
          value.accept(this)
        }
      }
  }
}
