// Host stand-in launcher: reads META-INF/plugin.xml, creates its extensions as the host would and runs one job.
package launcher

import com.intellij.database.data.types.BaseDomainRegistry
import com.intellij.database.datagrid.*
import com.intellij.database.dialects.base.*
import com.intellij.database.dialects.base.generator.*
import com.intellij.database.dialects.dynamo.model.*
import com.intellij.database.dialects.dynamo.model.properties.DynamoPropertyConverter.*
import com.intellij.database.model.ElementAlteration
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
  fun ddl(produce: (DdlBuilder) -> Unit) = "${DdlBuilder().apply(produce)}"
  val where = a.indexOf("where").takeIf { it > 0 } ?: a.size
  when (args.firstOrNull()) {
    "select" -> dml(if (a.size > 1) QueryColumnsTask(table(a[0]), a.drop(1)) else SelectTask(table(a[0])))
    "insert" -> writers(a.drop(1)).let { dml(InsertRowsTask(table(a[0]), it.keys.toList(), it.values.toList())) }
    "update" -> dml(UpdateRowTask.Companion.Builder(table(a[0]), writers(a.subList(1, where)), writers(a.drop(where + 1))).alias("x").build(DdlBuilder()))
    "delete" -> dml(DeleteRowsTask(table(a[0]), writers(a.drop(1))))
    "type" -> extension<BaseDomainRegistry>().find(a[0])?.run { "$name $conversionPoint $operationSupport" } ?: "none"
    "cell" -> extension<BaseGridHelper>().getCellLanguage(GridCellRequest(GridColumn(a[0])))?.id ?: "none"
    "create" -> ddl(extension<ScriptGeneratorHelper>().createProducerImpl(ScriptingContext(), load(a))::produce)
    "drop" -> ddl(extension<ScriptGeneratorHelper>().createDropProducerImpl(ScriptingContext(), load(a))::produce)
    "alter" -> ddl(extension<ScriptGeneratorHelper>().createAlterProducerImpl(ScriptingContext(), ElementAlteration(load(a)))::produce)
    else -> "usage: see README.md"
  }
} catch (e: RuntimeException) {
  "error: ${e.message}"
}

/** The model loader: table <name> [<table class>], or index <name> <table> [<projection type>]. */
private fun load(a: List<String>) = when (a[0]) {
  "index" -> DynamoIndex(a[1], table(a[2]), T_DYNAMO_INDEX_PROJECTION_TYPE.importValue(a.getOrElse(3) { "ALL" }))
  else -> table(a[1], a.getOrElse(2) { "STANDARD" })
}

private fun table(name: String, tableClass: String = "STANDARD") = DynamoTable(name, T_DYNAMO_TABLE_CLASS.importValue(tableClass))
