/*
 * Parses Dynamo's SQL-like statements (SELECT, INSERT INTO … VALUE, UPDATE … SET, DELETE FROM) and
 * their expressions on a PsiBuilder by recursive descent. Statement rules call the expression
 * rules for paths and values. Both sets of rules rest on the small token helpers at the end of the
 * file. Once a rule's leading token matches, the rule reports success and closes its node. Later
 * mismatches only leave error messages in the builder.
 */
package com.intellij.sql.dialects.dynamo

import com.intellij.lang.PsiBuilder
import com.intellij.psi.tree.IElementType
import com.intellij.psi.tree.TokenSet
import com.intellij.sql.SqlBundle
import com.intellij.sql.psi.SqlCommonTokens

/** The Dynamo keywords: the dialect's tokens helper takes every token type declared here. */
internal object DynamoTokens {
  val SELECT = IElementType("SELECT")
  val FROM = IElementType("FROM")
  val WHERE = IElementType("WHERE")
  val INSERT = IElementType("INSERT")
  val INTO = IElementType("INTO")
  val VALUE = IElementType("VALUE")
  val UPDATE = IElementType("UPDATE")
  val SET = IElementType("SET")
  val DELETE = IElementType("DELETE")
  val AND = IElementType("AND")
  val OR = IElementType("OR")
}

/** The Dynamo statements, in a generated parser's shape: each rule takes the builder and its nesting level. */
internal object DynamoGeneratedParser {
  val SELECT_STATEMENT = IElementType("SELECT_STATEMENT")
  val INSERT_STATEMENT = IElementType("INSERT_STATEMENT")
  val UPDATE_STATEMENT = IElementType("UPDATE_STATEMENT")
  val DELETE_STATEMENT = IElementType("DELETE_STATEMENT")
  val TYPE_ELEMENT = IElementType("TYPE_ELEMENT")
  /**
   * The single set of expression node types, taken from DynamoExpressionParsing.
   */
  val EXTENDS_SETS_ = arrayOf(DynamoExpressionParsing.EXPRESSIONS)

  /**
   * Only TYPE_ELEMENT is parsed as an extra root. Any other root type returns false without
   * touching the builder.
   */
  fun parse_root_(root: IElementType, b: PsiBuilder, l: Int) = root == TYPE_ELEMENT && type_element(b, l + 1)

  /**
   * The alternatives are tried in order. A node that fails on its first token drops its marker
   * without consuming anything, so the next alternative sees the same token. For "DELETE FROM t
   * WHERE a = 1", the first three alternatives fail on DELETE and the last one matches.
   */
  fun statement(b: PsiBuilder, l: Int) = query_expression(b, l + 1) ||
    node(b, DynamoTokens.INSERT, INSERT_STATEMENT) {
      // The inserted value is a single expression, for instance a map literal such as {'a': 1}.
      expect(b, DynamoTokens.INTO) && path(b) && expect(b, DynamoTokens.VALUE) && required(b, l)
    } ||
    node(b, DynamoTokens.UPDATE, UPDATE_STATEMENT) {
      // Each SET item is "path = expression". The && chain stops at its first failed step, so a
      // missing "=" reports "= expected" and that item's value is not parsed.
      path(b) && expect(b, DynamoTokens.SET) && commaList(b) { path(b) && expect(b, "=") && required(b, l) } && where(b, l)
    } ||
    node(b, DynamoTokens.DELETE, DELETE_STATEMENT) {
      expect(b, DynamoTokens.FROM) && path(b) && where(b, l)
    }

  fun query_expression(b: PsiBuilder, l: Int) = node(b, DynamoTokens.SELECT, SELECT_STATEMENT) {
    // "*" stands alone. Otherwise a comma list of expressions follows, as in SELECT a, b.c FROM t.
    consume(b, "*") || commaList(b) { required(b, l) }
    expect(b, DynamoTokens.FROM) && path(b) && where(b, l)
  }

  /**
   * The names N, S, B, BOOL, L and M are matched by exact, case-sensitive text and must also be
   * identifier tokens. The token "n" is therefore not taken.
   */
  fun type_element(b: PsiBuilder, l: Int) =
    b.tokenText in setOf("N", "S", "B", "BOOL", "L", "M") && node(b, SqlCommonTokens.SQL_IDENT, TYPE_ELEMENT) { true }

  /**
   * A path is a dotted reference. When none is present, "name expected" is recorded and the
   * caller's && chain stops.
   */
  private fun path(b: PsiBuilder) = DynamoExpressionParsing.reference(b) || fail(b, "name expected")

  /**
   * An absent WHERE counts as success. A present WHERE must be followed by an expression.
   */
  private fun where(b: PsiBuilder, l: Int) = !consume(b, DynamoTokens.WHERE) || required(b, l)
}

/**
 * Expression rules, also used by the statement rules for paths and values.
 */
internal object DynamoExpressionParsing {
  val BINARY_EXPRESSION = IElementType("BINARY_EXPRESSION")
  val REFERENCE = IElementType("REFERENCE")
  val LITERAL = IElementType("LITERAL")
  val MAP_LITERAL = IElementType("MAP_LITERAL")
  val EXPRESSIONS = TokenSet.create(BINARY_EXPRESSION, REFERENCE, LITERAL, MAP_LITERAL)
  private val LITERALS = setOf(SqlCommonTokens.SQL_NUMBER, SqlCommonTokens.SQL_STRING)

  /** Operands joined by OR, AND or the dialect's operators: with one operand, the builder folds the node into it. */
  fun value_expression(b: PsiBuilder, l: Int): Boolean {
    // The marker opens before the first operand, so a chain like a = 1 AND b = 2 closes as one
    // node over every operand and operator, read left to right with no precedence.
    val m = b.mark()
    // Without an operand, the marker is dropped and nothing is consumed, so the caller can report
    // or try something else.
    if (!operand(b, l + 1)) return false.also { m.drop() }
    // Each pass consumes one token, so the loop always ends. An operator with no operand after it
    // is reported, and the loop goes on from the next token.
    while (b.tokenType == DynamoTokens.OR || b.tokenType == DynamoTokens.AND || DynamoDialect.INSTANCE.isOperatorSupported(b.tokenType)) {
      b.advanceLexer()
      operand(b, l + 1) || expressionExpected(b)
    }
    m.done(BINARY_EXPRESSION)
    return true
  }

  fun evaluable_expression(b: PsiBuilder, l: Int) = value_expression(b, l)

  private fun operand(b: PsiBuilder, l: Int) = when {
    // An empty map is "{}". Otherwise the map holds key: value pairs, where each side is a full
    // expression, followed by "}". An example is {'a': 1, 'b': ?}.
    b.tokenText == "{" -> node(b, "{", MAP_LITERAL) { consume(b, "}") || commaList(b) { required(b, l) && expect(b, ":") && required(b, l) } && expect(b, "}") }
    // "?", numbers and strings each become a one-token LITERAL node, matched by the current
    // token's own type.
    b.tokenText == "?" || b.tokenType in LITERALS -> node(b, b.tokenType!!, LITERAL) { true }
    else -> reference(b)
  }

  /**
   * A reference is an identifier followed by any number of ".identifier" parts, as in a.b.c. A dot
   * not followed by an identifier records an error, and the loop still looks for further dots.
   */
  fun reference(b: PsiBuilder) = node(b, SqlCommonTokens.SQL_IDENT, REFERENCE) {
    while (consume(b, ".")) expect(b, SqlCommonTokens.SQL_IDENT)
    true
  }
}

/**
 * The body's result is ignored. Once first matches, the node is closed with type and true is
 * returned, whatever the body consumed or reported. When first does not match, the marker is
 * dropped and nothing is consumed.
 */
private fun node(b: PsiBuilder, first: Any, type: IElementType, body: () -> Boolean): Boolean {
  val m = b.mark()
  if (!consume(b, first)) return false.also { m.drop() }
  body()
  m.done(type)
  return true
}

/** Consumes the current token when it is [token]: a token type, or the text of a symbol. */
private fun consume(b: PsiBuilder, token: Any) = (b.tokenType == token || b.tokenText == token).also { if (it) b.advanceLexer() }

/**
 * The message uses the token's string form, as in "FROM expected" or "= expected".
 */
private fun expect(b: PsiBuilder, token: Any) = consume(b, token) || fail(b, "$token expected")

/**
 * Always returns false after recording the message, so it can end a || chain as the failing
 * alternative.
 */
private fun fail(b: PsiBuilder, message: String) = false.also { b.error(message) }

/**
 * Only the first item decides the result. After each comma the next item runs and reports its own
 * errors without changing the result. For "a, , b", the empty item is reported, b is still parsed,
 * and the result stays true.
 */
private fun commaList(b: PsiBuilder, item: () -> Boolean) = item().also { while (it && consume(b, ",")) item() }

/**
 * Returns false when no expression starts here, after recording "expression expected".
 */
private fun required(b: PsiBuilder, l: Int) = DynamoExpressionParsing.value_expression(b, l) || expressionExpected(b)

private fun expressionExpected(b: PsiBuilder) = fail(b, SqlBundle.message("parsing.error.expression.expected"))
