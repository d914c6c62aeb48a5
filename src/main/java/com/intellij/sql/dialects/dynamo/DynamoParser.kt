/*
 * Adapts the shared SQL parser to the Dynamo dialect by routing each parse hook to rules in
 * DynamoGeneratedParser or DynamoExpressionParsing. Most overrides delegate directly. Value
 * expressions add an error when a required one is missing, and foreign key reference lists are
 * never parsed.
 */
package com.intellij.sql.dialects.dynamo

import com.intellij.lang.PsiBuilder
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.TokenSet
import com.intellij.sql.SqlBundle
import com.intellij.sql.dialects.base.SqlGeneratedParserUtil
import com.intellij.sql.dialects.base.SqlParser

internal class DynamoParser : SqlParser(DynamoDialect.INSTANCE) {

  override fun parseExtraRoots(root: IElementType, builder: PsiBuilder, level: Int): Boolean {
    return DynamoGeneratedParser.parse_root_(root, builder, level)
  }

  override fun getExtendsTokenSets(): Array<TokenSet> {
    return DynamoGeneratedParser.EXTENDS_SETS_
  }

  override fun parseQueryExpression(builder: PsiBuilder, level: Int): Boolean {
    return DynamoGeneratedParser.query_expression(builder, level)
  }

  override fun parseSqlStatement(builder: PsiBuilder, level: Int): Boolean {
    return DynamoGeneratedParser.statement(builder, level)
  }

  override fun parseDataType(builder: PsiBuilder, level: Int, ext: Boolean): Boolean {
    // The ext flag is ignored, so every data type goes through type_element.
    return DynamoGeneratedParser.type_element(builder, level)
  }

  override fun parseValueExpression(builder: PsiBuilder, level: Int, optional: Boolean, allowBoolean: Boolean): Boolean {
    val result = DynamoExpressionParsing.value_expression(builder, level)
    // An error is recorded only when parsing fails and the caller required an expression. Failed
    // optional parses stay silent, and allowBoolean is unused.
    if (!result && !optional) {
      builder.error(SqlBundle.message("parsing.error.expression.expected"))
    }

    return result
  }

  override fun parseEvaluableExpression(builder: PsiBuilder, level: Int): Boolean {
    return SqlGeneratedParserUtil.parseAndRemapToGenericReference(builder, level, DynamoExpressionParsing::evaluable_expression)
  }

  /**
   * Returning false means no foreign key reference list is consumed here.
   */
  override fun parseForeignKeyRefList(builder: PsiBuilder, level: Int) = false
}
