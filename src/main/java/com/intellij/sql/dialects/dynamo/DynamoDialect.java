/*
 * Builds the SQL dialect named "Dynamo": its tokens come from DynamoTokens, it reports the Dynamo
 * DBMS, and it declares no system variables. Only arithmetic plus and minus and the comparison
 * operators count as supported.
 */
package com.intellij.sql.dialects.dynamo;

import com.intellij.database.Dbms;
import com.intellij.database.dialects.dynamo.DynamoDbms;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.base.SqlLanguageDialectBase;
import com.intellij.sql.dialects.base.TokensHelper;
import com.intellij.sql.psi.SqlCommonTokens;

import java.util.Collections;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class DynamoDialect extends SqlLanguageDialectBase {
  public static final DynamoDialect INSTANCE = new DynamoDialect();

  DynamoDialect() {
    super("Dynamo");
  }

  @Override
  protected @NotNull TokensHelper createTokensHelper() {
    return createTokensHelper(DynamoTokens.class);
  }

  @Override
  public @NotNull Dbms getDbms() {
    return DynamoDbms.DYNAMO;
  }

  @Override
  public boolean isOperatorSupported(IElementType type) {
    // The null check comes first because a Set.of set throws NullPointerException from
    // contains(null).
    return type != null && LazyData.ourSupportedOperators.contains(type);
  }

  @Override
  public @NotNull Set<String> getSystemVariables() {
    return Collections.emptySet();
  }

  /**
   * The holder class builds the operator set only when isOperatorSupported first touches it,
   * through JVM class initialization.
   */
  static final class LazyData {
    static final Set<IElementType> ourSupportedOperators = Set.of(
      SqlCommonTokens.SQL_OP_PLUS, SqlCommonTokens.SQL_OP_MINUS, SqlCommonTokens.SQL_OP_EQ, SqlCommonTokens.SQL_OP_NEQ,
      SqlCommonTokens.SQL_OP_NEQ2, SqlCommonTokens.SQL_OP_GT, SqlCommonTokens.SQL_OP_LT, SqlCommonTokens.SQL_OP_GE,
      SqlCommonTokens.SQL_OP_LE
    );
  }
}
