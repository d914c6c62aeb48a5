// Host stand-in launcher: reads META-INF/plugin.xml, creates its extensions as the host would and runs one job.
package launcher

import com.intellij.database.data.types.BaseDomainRegistry
import com.intellij.database.datagrid.*
import com.intellij.database.dialects.base.*
import com.intellij.database.dialects.dynamo.model.*
import com.intellij.database.dialects.dynamo.model.properties.DynamoTableClass
import com.intellij.database.script.generator.dml.*
import com.intellij.database.util.DdlBuilder
import com.intellij.sql.dialects.base.SqlLanguageDialectBase
import java.util.function.Consumer

/** Made in plugin.xml's order: a static INSTANCE, or a constructor given nothing or the dialect's Dbms. */
val extensions = mutableListOf<Any>().apply {
  for (name in Regex("implementation=\"(.+?)\"").findAll(DdlBuilder::class.java.getResource("/META-INF/plugin.xml")!!.readText())) {
    val type = Class.forName(name.groupValues[1])
    add(type.declaredFields.find { it.name == "INSTANCE" }?.get(null) ?: type.declaredConstructors[0].run {
      isAccessible = true
      if (parameterCount == 0) newInstance() else newInstance(filterIsInstance<SqlLanguageDialectBase>()[0].dbms)
    })
  }
}

inline fun <reified T> extension() = extensions.filterIsInstance<T>()[0]

fun main(args: Array<String>) = println(run(args.toList()))

fun run(args: List<String>): String = try {
  val a = args.drop(1)
  val values = mutableListOf<String>()
  fun writers(pairs: List<String>) = pairs.associate { it.substringBefore('=') to Consumer<DdlBuilder> { b -> values += it.substringAfter('=').also { b.symbol("?") } } }
  fun dml(task: DmlTask<DdlBuilder>) = "${extension<BaseDmlHelper>().getGenerator(task)?.generate()}" + if (values.isEmpty()) "" else "\nvalues: " + values.joinToString()
  val where = a.indexOf("where").takeIf { it > 0 } ?: a.size
  when (args.firstOrNull()) {
    "select" -> dml(if (a.size > 1) QueryColumnsTask(table(a[0]), a.drop(1)) else SelectTask(table(a[0])))
    "insert" -> writers(a.drop(1)).let { dml(InsertRowsTask(table(a[0]), it.keys.toList(), it.values.toList())) }
    "update" -> dml(UpdateRowTask.Companion.Builder(table(a[0]), writers(a.subList(1, where)), writers(a.drop(where + 1))).alias("x").build(DdlBuilder()))
    "delete" -> dml(DeleteRowsTask(table(a[0]), writers(a.drop(1))))
    "type" -> extension<BaseDomainRegistry>().find(a[0])?.run { "$name $conversionPoint $operationSupport" } ?: "none"
    "cell" -> extension<BaseGridHelper>().getCellLanguage(GridCellRequest(GridColumn(a[0])))?.id ?: "none"
    else -> "usage: see README.md"
  }
} catch (e: RuntimeException) {
  "error: ${e.message}"
}

private fun table(name: String) = DynamoTable(name, listOf(), DynamoTableClass.STANDARD)
