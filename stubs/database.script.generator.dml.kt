// Host API stand-in: DML tasks; each value is a writer of its own.
package com.intellij.database.script.generator.dml

import com.intellij.database.model.DasObject
import com.intellij.database.util.DdlBuilder
import java.util.function.Consumer

typealias Values = Map<String, Consumer<DdlBuilder>>

abstract class DmlTask<OUT>(val table: DasObject, val output: OUT)
class SelectTask(table: DasObject) : DmlTask<DdlBuilder>(table, DdlBuilder())
class QueryColumnsTask(table: DasObject, val columns: List<String>) : DmlTask<DdlBuilder>(table, DdlBuilder())
class InsertRowsTask(table: DasObject, val columns: List<String>, val values: List<Consumer<DdlBuilder>>) : DmlTask<DdlBuilder>(table, DdlBuilder())
class DeleteRowsTask(table: DasObject, val row: Values) : DmlTask<DdlBuilder>(table, DdlBuilder())

class UpdateRowTask(table: DasObject, val newData: Values, val whereClause: Values, val alias: String?, val builder: DdlBuilder) :
  DmlTask<DdlBuilder>(table, builder) {
  companion object {
    class Builder(val table: DasObject, val newData: Values, val whereClause: Values) {
      private var alias: String? = null
      fun alias(alias: String?) = apply { this.alias = alias }
      fun build(builder: DdlBuilder) = UpdateRowTask(table, newData, whereClause, alias, builder)
    }
  }
}
