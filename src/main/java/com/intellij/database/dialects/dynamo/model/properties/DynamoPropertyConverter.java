/*
 * Defines enum meta types for the Dynamo table class and index projection type; each reads strings
 * through the static import helpers below and writes values back with PropertyConverter.export, so
 * model properties of these enums convert in both directions.
 */
package com.intellij.database.dialects.dynamo.model.properties;

import com.intellij.database.model.meta.BasicMetaType;
import com.intellij.database.model.properties.PropertyConverter;

public interface DynamoPropertyConverter extends PropertyConverter {
  BasicMetaType.EnumMetaType<DynamoTableClass> T_DYNAMO_TABLE_CLASS =
    BasicMetaType.createEnumType(DynamoTableClass.class, DynamoPropertyConverter::importDynamoTableClass, PropertyConverter::export);

  BasicMetaType.EnumMetaType<DynamoIndexProjectionType> T_DYNAMO_INDEX_PROJECTION_TYPE = BasicMetaType.createEnumType(
    DynamoIndexProjectionType.class,
    DynamoPropertyConverter::importDynamoIndexProjectionType,
    PropertyConverter::export
  );

  /**
   * Both helpers only hand the target enum class to PropertyConverter.importEnum, which does the
   * string-to-constant lookup.
   */
  static DynamoTableClass importDynamoTableClass(String value) {
    return PropertyConverter.importEnum(DynamoTableClass.class, value);
  }

  static DynamoIndexProjectionType importDynamoIndexProjectionType(String value) {
    return PropertyConverter.importEnum(DynamoIndexProjectionType.class, value);
  }
}
