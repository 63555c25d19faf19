package com.evsator.user.service.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by Result and Result.Builder, so callers can read either one without
 * building.
 */
public interface ResultOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>int32 error = 1;</code>
   */
  int getError();

  /**
   * <code>Flags data = 2;</code>
   */
  boolean hasData();
  /**
   * <code>Flags data = 2;</code>
   */
  Result.Flags getData();

  /**
   * <code>string message = 3;</code>
   */
  String getMessage();
  /**
   * <code>string message = 3;</code>
   */
  ByteString
      getMessageBytes();
}
