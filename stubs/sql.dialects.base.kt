// Host API stand-in.
package com.intellij.sql.dialects.base

import com.intellij.lang.*
import com.intellij.psi.tree.*

abstract class SqlLanguageDialectBase(id: String) : Language(id) {
  abstract val dbms: com.intellij.database.Dbms
  abstract val systemVariables: Set<String>
  protected abstract fun createTokensHelper(): TokensHelper
  protected fun createTokensHelper(keywords: Class<*>) = TokensHelper()
  abstract fun isOperatorSupported(type: IElementType?): Boolean
}

class TokensHelper

abstract class SqlParser(val dialect: SqlLanguageDialectBase) {
  abstract fun parseExtraRoots(root: IElementType, builder: PsiBuilder, level: Int): Boolean
  abstract fun getExtendsTokenSets(): Array<TokenSet>
  abstract fun parseQueryExpression(builder: PsiBuilder, level: Int): Boolean
  abstract fun parseSqlStatement(builder: PsiBuilder, level: Int): Boolean
  abstract fun parseDataType(builder: PsiBuilder, level: Int, ext: Boolean): Boolean
  abstract fun parseValueExpression(builder: PsiBuilder, level: Int, optional: Boolean, allowBoolean: Boolean): Boolean
  abstract fun parseEvaluableExpression(builder: PsiBuilder, level: Int): Boolean
  abstract fun parseForeignKeyRefList(builder: PsiBuilder, level: Int): Boolean
}

object SqlGeneratedParserUtil {
  fun parseAndRemapToGenericReference(builder: PsiBuilder, level: Int, parser: (PsiBuilder, Int) -> Boolean) = parser(builder, level)
}

object SqlSyntaxHighlighterFactory {
  open class Base(val dialect: SqlLanguageDialectBase)
}
