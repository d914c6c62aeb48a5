// Host API stand-in: SQL dialects, their lexer, the parser's entry and the highlighter.
package com.intellij.sql.dialects.base

import com.intellij.lang.*
import com.intellij.psi.tree.*
import com.intellij.sql.psi.SqlCommonTokens

abstract class SqlLanguageDialectBase(id: String) : Language(id) {
  abstract val dbms: com.intellij.database.Dbms
  abstract val systemVariables: Set<String>
  val tokensHelper by lazy { createTokensHelper() }
  protected abstract fun createTokensHelper(): TokensHelper
  protected fun createTokensHelper(keywords: Class<*>) = TokensHelper(tokenTypes(keywords))
  abstract fun isOperatorSupported(type: IElementType?): Boolean
}

/** Splits a text into words (keywords or identifiers), "names", numbers, 'strings' and symbols (operators by their text). */
class TokensHelper(val keywords: Map<String, IElementType>) {
  fun lex(text: String) = Regex("""([A-Za-z_]\w*|"[^"]*")|(\d[\d.]*)|('[^']*')|[<>!]=|<>|\S""").findAll(text).map {
    it to when {
      it.groups[1] != null -> keywords[it.value.uppercase()] ?: SqlCommonTokens.SQL_IDENT
      it.groups[2] != null -> SqlCommonTokens.SQL_NUMBER
      it.groups[3] != null -> SqlCommonTokens.SQL_STRING
      else -> tokenTypes(SqlCommonTokens::class.java)[it.value] ?: SqlCommonTokens.SQL_SYMBOL
    }
  }.toList()
}

private fun tokenTypes(holder: Class<*>) =
  holder.declaredFields.filter { it.type == IElementType::class.java }.map { it.apply { isAccessible = true }.get(null) as IElementType }.associateBy { "$it" }

abstract class SqlParser(val dialect: SqlLanguageDialectBase) {
  abstract fun parseExtraRoots(root: IElementType, builder: PsiBuilder, level: Int): Boolean
  abstract fun getExtendsTokenSets(): Array<TokenSet>
  abstract fun parseQueryExpression(builder: PsiBuilder, level: Int): Boolean
  abstract fun parseSqlStatement(builder: PsiBuilder, level: Int): Boolean
  abstract fun parseDataType(builder: PsiBuilder, level: Int, ext: Boolean): Boolean
  abstract fun parseValueExpression(builder: PsiBuilder, level: Int, optional: Boolean, allowBoolean: Boolean): Boolean
  abstract fun parseEvaluableExpression(builder: PsiBuilder, level: Int): Boolean
  abstract fun parseForeignKeyRefList(builder: PsiBuilder, level: Int): Boolean

  /** Parses from the dialect's root of that name, else from script, expression, optional (expression), type, query or evaluable. */
  fun parse(root: String, text: String) = PsiBuilder(text, dialect.tokensHelper.lex(text), getExtendsTokenSets()).apply {
    val type = IElementType.find(root) ?: IElementType(root)
    val marker = mark()
    if (!parseExtraRoots(type, this, 0)) when (root) {
      "script" -> while (!eof()) {
        if (!parseSqlStatement(this, 1)) error("statement expected") else if (!eof() && tokenText != ";") error("unexpected $tokenText")
        while (!eof() && tokenText != ";") advanceLexer()
        advanceLexer()
      }
      "expression", "optional" -> parseValueExpression(this, 1, root == "optional", true)
      "type" -> parseDataType(this, 1, false)
      "query" -> parseQueryExpression(this, 1)
      "evaluable" -> parseEvaluableExpression(this, 1)
    }
    if (!eof()) error("unexpected $tokenText")
    while (!eof()) advanceLexer()
    marker.done(type)
  }
}

object SqlGeneratedParserUtil {
  fun parseAndRemapToGenericReference(builder: PsiBuilder, level: Int, parser: (PsiBuilder, Int) -> Boolean) = builder.nodes.size.let { count ->
    parser(builder, level).also { builder.nodes.drop(count).filter { "${it.type}".endsWith("REFERENCE") }.forEach { it.type = IElementType("GENERIC_REFERENCE") } }
  }
}

object SqlSyntaxHighlighterFactory {
  open class Base(private val dialect: SqlLanguageDialectBase) {
    fun highlight(text: String) = dialect.tokensHelper.lex(text).map { (m, type) ->
      m.value + " " + if (type in dialect.tokensHelper.keywords.values) "keyword" else if (dialect.isOperatorSupported(type)) "operator" else type
    }
  }
}
