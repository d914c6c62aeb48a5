/*
 * Supplies the base SQL syntax highlighter factory bound to the Dynamo dialect.
 */
package com.intellij.sql.dialects.dynamo

import com.intellij.sql.dialects.base.SqlSyntaxHighlighterFactory

private class DynamoSyntaxHighlighterFactory : SqlSyntaxHighlighterFactory.Base(DynamoDialect.INSTANCE)
