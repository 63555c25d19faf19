/*
 * Holds a protobuf-lite message with an int32 error code, an optional nested Flags message of
 * three booleans, and a UTF-8 text message, plus that nested Flags type. Callers change values
 * only through each type's Builder, which forwards to private setters on a working instance.
 * Parsing and merging go through dynamicMethod, which reads wire tags one by one into the fields,
 * while writeTo and getSerializedSize emit only fields that differ from their defaults. Each type
 * keeps one immutable default instance, created in a static block, and a parser created lazily
 * from it on first request.
 */
package com.evsator.user.service.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Instances are treated as read-only once built; every mutator is private and is reached only from
 * the Builder or from stream parsing inside dynamicMethod.
 */
public final class Result extends
        GeneratedMessageLite<
                Result, Result.Builder> implements
        ResultOrBuilder {
  private Result() {
    // Starting at the empty string rather than null lets writeTo, getSerializedSize and VISIT call
    // isEmpty without a null check; the setters keep this invariant by rejecting null.
    message_ = "";
  }
  public static final int ERROR_FIELD_NUMBER = 1;
  /**
   * Zero is the default value, so an error of 0 is never written to the wire and reads back as 0
   * when the field is absent.
   */
  private int error_;
  /**
   * <code>int32 error = 1;</code>
   */
  @Override
  public int getError() {
    return error_;
  }
  private void setError(int value) {
    
    error_ = value;
  }
  /**
   * <code>int32 error = 1;</code>
   */
  private void clearError() {
    
    error_ = 0;
  }

  public static final int DATA_FIELD_NUMBER = 2;
  /**
   * Presence is tracked by null alone: null means absent, and any non-null value, even one with
   * every flag false, counts as present and is serialized.
   */
  private Flags data_;
  /**
   * <code>Flags data = 2;</code>
   */
  @Override
  public boolean hasData() {
    return data_ != null;
  }
  /**
   * <code>Flags data = 2;</code>
   */
  @Override
  public Flags getData() {
    // Readers never see null; an absent field reads as the shared Flags default instance, so
    // callers should use hasData to tell absent from all-false.
    return data_ == null ? Flags.getDefaultInstance() : data_;
  }
  /**
   * <code>Flags data = 2;</code>
   */
  private void setData(Flags value) {
    Objects.requireNonNull(value);
    data_ = value;
    
    }
  /**
   * <code>Flags data = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeData(Flags value) {
    // Merging into a real existing value keeps flags already set. For example, current data with
    // flagFirst true merged with a value having flagThird true gives both flags true. If data_ is
    // null or the default instance, the incoming value simply replaces it.
    if (data_ != null &&
            data_ != Flags.getDefaultInstance()) {
      data_ =
        Flags.newBuilder(data_).mergeFrom(value).buildPartial();
    } else {
      data_ = value;
    }
    
  }
  /**
   * <code>Flags data = 2;</code>
   */
  private void setData(
          Flags.Builder builderForValue) {
    // The builder is built on the spot, so later changes to that builder do not reach this field.
    data_ = builderForValue.build();
    
  }
  /**
   * <code>Flags data = 2;</code>
   */
  private void clearData() {  data_ = null;
    
  }

  public static final int MESSAGE_FIELD_NUMBER = 3;
  /**
   * Never null: the constructor sets it to the empty string, and setMessage and setMessageBytes
   * refuse null.
   */
  private String message_;
  /**
   * <code>string message = 3;</code>
   */
  @Override
  public String getMessage() {
    return message_;
  }
  /**
   * <code>string message = 3;</code>
   */
  @Override
  public ByteString
      getMessageBytes() {
    // A new UTF-8 encoded ByteString is produced on each call, so repeated calls re-encode the
    // string each time.
    return ByteString.copyFromUtf8(message_);
  }
  /**
   * <code>string message = 3;</code>
   */
  private void setMessage(
      String value) {
    Objects.requireNonNull(value);
  
    message_ = value;
    
  }
  /**
   * <code>string message = 3;</code>
   */
  private void clearMessage() {
    
    // Resets to whatever the default instance holds, which is the empty string set by the
    // constructor.
    message_ = getDefaultInstance().getMessage();
  }
  /**
   * <code>string message = 3;</code>
   */
  private void setMessageBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Bytes that are not valid UTF-8 are rejected before any assignment, so message_ keeps its old
    // value when the check fails.
    checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();
    
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields go out in ascending field-number order, and each is skipped while it holds its
    // default, so a message with all defaults serializes to zero bytes.
    if (error_ != 0) {
      output.writeInt32(1, error_);
    }
    // Even an all-false Flags is written here, as tag byte 18 plus a zero length, giving 2 bytes.
    if (data_ != null) {
      output.writeMessage(2, getData());
    }
    if (!message_.isEmpty()) {
      output.writeString(3, getMessage());
    }
  }

  @Override
  public int getSerializedSize() {
    // A memoized value of -1 means the size has not been computed yet; this is safe to cache
    // because the message does not change after it is built.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Worked case: error 5 costs 1 tag byte plus 1 varint byte; message "ok" costs 1 tag, 1 length
    // and 2 data bytes; with data absent the total is 6.
    size = 0;
    if (error_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(1, error_);
    }
    if (data_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getData());
    }
    if (!message_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getMessage());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Result parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to the library's static helpers with DEFAULT_INSTANCE as
    // the prototype; that prototype supplies the parsing logic in dynamicMethod.
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Result parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Result parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Result parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Result parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Result parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Result parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form first reads a varint byte count and then parses exactly that many bytes,
    // so several messages can be read one after another from a single stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Result parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Result parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Result parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Each call returns a fresh builder whose working instance starts out equal to the default
    // values.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Result prototype) {
    // The prototype is merged into a default-based builder, so non-default fields of the prototype
    // end up in the builder's copy.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps a working Result instance; every setter calls copyOnWrite before changing it, so
   * messages built earlier do not see later edits.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Result, Builder> implements
      ResultOrBuilder {
    private Builder() {
      // The builder starts from the shared immutable default; copyOnWrite replaces it with a
      // private mutable copy on the first write.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>int32 error = 1;</code>
     */
    @Override
    public int getError() {
      return instance.getError();
    }
    /**
     * <code>int32 error = 1;</code>
     */
    public Builder setError(int value) {
      // Must come before the instance mutation; without it, a write could alter an instance that
      // has already been handed out by build.
      copyOnWrite();
      instance.setError(value);
      return this;
    }
    /**
     * <code>int32 error = 1;</code>
     */
    public Builder clearError() {
      copyOnWrite();
      instance.clearError();
      return this;
    }

    /**
     * <code>Flags data = 2;</code>
     */
    @Override
    public boolean hasData() {
      return instance.hasData();
    }
    /**
     * <code>Flags data = 2;</code>
     */
    @Override
    public Flags getData() {
      return instance.getData();
    }
    /**
     * <code>Flags data = 2;</code>
     */
    public Builder setData(Flags value) {
      copyOnWrite();
      instance.setData(value);
      return this;
      }
    /**
     * <code>Flags data = 2;</code>
     */
    public Builder setData(
        Flags.Builder builderForValue) {
      copyOnWrite();
      instance.setData(builderForValue);
      return this;
    }
    /**
     * <code>Flags data = 2;</code>
     */
    public Builder mergeData(Flags value) {
      // Uses the field-wise merge described on the private mergeData, rather than the replacement
      // done by setData.
      copyOnWrite();
      instance.mergeData(value);
      return this;
    }
    /**
     * <code>Flags data = 2;</code>
     */
    public Builder clearData() {  copyOnWrite();
      instance.clearData();
      return this;
    }

    /**
     * <code>string message = 3;</code>
     */
    @Override
    public String getMessage() {
      return instance.getMessage();
    }
    /**
     * <code>string message = 3;</code>
     */
    @Override
    public ByteString
        getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <code>string message = 3;</code>
     */
    public Builder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /**
     * <code>string message = 3;</code>
     */
    public Builder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /**
     * <code>string message = 3;</code>
     */
    public Builder setMessageBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The library calls this single entry point for object creation, builder creation, merging,
    // parsing, default lookup and parser lookup.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Result();
      }
      case IS_INITIALIZED: {
        // Returning a non-null value reports the message as initialized; the field values are not
        // checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // None of the fields is a mutable collection, so there is nothing more to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Each field is resolved by the visitor from its presence test on both sides: non-zero for
        // error, non-null for data and non-empty for message.
        Visitor visitor = (Visitor) arg0;
        Result other = (Result) arg1;
        error_ = visitor.visitInt(error_ != 0, error_,
            other.error_ != 0, other.error_);
        data_ = visitor.visitMessage(data_, other.data_);
        message_ = visitor.visitString(!message_.isEmpty(), message_,
            !other.message_.isEmpty(), other.message_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag packs the field number and wire type as (number << 3) | type; a value of 0
            // means the input has ended.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 8 equals (1 << 3) | 0, which is field 1 as a varint.
              case 8: {
                error_ = input.readInt32();
                break;
              }
              // 18 equals (2 << 3) | 2, which is field 2 as a length-delimited nested message.
              case 18: {
                Flags.Builder subBuilder = null;
                // When field 2 appears more than once, the new occurrence is merged into the value
                // already read instead of replacing it.
                if (data_ != null) {
                  subBuilder = data_.toBuilder();
                }
                data_ = input.readMessage(Flags.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(data_);
                  data_ = subBuilder.buildPartial();
                }
                break;
              }
              case 26: {
                // 26 equals (3 << 3) | 2; the read fails on invalid UTF-8 rather than storing
                // malformed text.
                message_ = input.readStringRequireUtf8();
                break;
              }
              default: {
                // Unknown fields are skipped and dropped; skipField returns false on an end-group
                // tag, and that also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so parse errors are wrapped
            // unchecked, carrying the partly filled message; other IO errors are first turned into
            // InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Reached directly, or after stream parsing ends by falling through, in which case the
        // parsed fields stay on this instance and the default is returned.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile read skips the lock once a parser exists, and the
        // second read inside the lock stops two threads from each creating one.
        com.google.protobuf.Parser<Result> parser = PARSER;
        if (parser == null) {
          synchronized (Result.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Result>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Any MethodToInvoke constant not handled above ends here.
    throw new UnsupportedOperationException();
  }


  private static final Result DEFAULT_INSTANCE;
  static {
    Result defaultInstance = new Result();
    DEFAULT_INSTANCE = defaultInstance;
    // The field is assigned before makeImmutable runs, so code reached during that call can
    // already read DEFAULT_INSTANCE.
    defaultInstance.makeImmutable();
  }

  public static Result getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request; volatile makes the published parser visible to
   * all threads.
   */
  private static volatile com.google.protobuf.Parser<Result> PARSER;

  public static com.google.protobuf.Parser<Result> parser() {
    // Goes through the default instance so that the lazy creation in GET_PARSER is used.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Nested message of three booleans with field numbers 4 to 6; it has the same builder, parsing
   * and serialization pattern as Result.
   */
  public static final class Flags extends
          GeneratedMessageLite<
                  Flags, Flags.Builder> implements
          FlagsOrBuilder {
    private Flags() {
    }
    public static final int FLAG_FIRST_FIELD_NUMBER = 4;
    /**
     * False is the default, so an unset flag and an explicit false cannot be told apart after a
     * round trip.
     */
    private boolean flagFirst_;
    /**
     * <code>bool flagFirst = 4;</code>
     */
    @Override
    public boolean getFlagFirst() {
      return flagFirst_;
    }
    private void setFlagFirst(boolean value) {

      flagFirst_ = value;
    }
    /**
     * <code>bool flagFirst = 4;</code>
     */
    private void clearFlagFirst() {

      flagFirst_ = false;
    }

    public static final int FLAG_SECOND_FIELD_NUMBER = 5;
    private boolean flagSecond_;
    /**
     * <code>bool flagSecond = 5;</code>
     */
    @Override
    public boolean getFlagSecond() {
      return flagSecond_;
    }
    private void setFlagSecond(boolean value) {

      flagSecond_ = value;
    }
    /**
     * <code>bool flagSecond = 5;</code>
     */
    private void clearFlagSecond() {

      flagSecond_ = false;
    }

    public static final int FLAG_THIRD_FIELD_NUMBER = 6;
    private boolean flagThird_;
    /**
     * <code>bool flagThird = 6;</code>
     */
    @Override
    public boolean getFlagThird() {
      return flagThird_;
    }
    private void setFlagThird(boolean value) {

      flagThird_ = value;
    }
    /**
     * <code>bool flagThird = 6;</code>
     */
    private void clearFlagThird() {

      flagThird_ = false;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Only true flags are written; each costs one tag byte plus one value byte.
      if (flagFirst_) {
        output.writeBool(4, flagFirst_);
      }
      if (flagSecond_) {
        output.writeBool(5, flagSecond_);
      }
      if (flagThird_) {
        output.writeBool(6, flagThird_);
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Worked case: all three flags true gives 3 times 2 bytes, that is 6; inside Result this
      // becomes 8 bytes with the tag and length prefix.
      size = 0;
      if (flagFirst_) {
        size += CodedOutputStream
          .computeBoolSize(4, flagFirst_);
      }
      if (flagSecond_) {
        size += CodedOutputStream
          .computeBoolSize(5, flagSecond_);
      }
      if (flagThird_) {
        size += CodedOutputStream
          .computeBoolSize(6, flagThird_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Flags parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Flags parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Flags parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Flags parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Flags parseFrom(InputStream input)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Flags parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Flags parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Flags parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Flags parseFrom(
            CodedInputStream input)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Flags parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Flags prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Flags, Builder> implements
            FlagsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>bool flagFirst = 4;</code>
       */
      @Override
      public boolean getFlagFirst() {
        return instance.getFlagFirst();
      }
      /**
       * <code>bool flagFirst = 4;</code>
       */
      public Builder setFlagFirst(boolean value) {
        copyOnWrite();
        instance.setFlagFirst(value);
        return this;
      }
      /**
       * <code>bool flagFirst = 4;</code>
       */
      public Builder clearFlagFirst() {
        copyOnWrite();
        instance.clearFlagFirst();
        return this;
      }

      /**
       * <code>bool flagSecond = 5;</code>
       */
      @Override
      public boolean getFlagSecond() {
        return instance.getFlagSecond();
      }
      /**
       * <code>bool flagSecond = 5;</code>
       */
      public Builder setFlagSecond(boolean value) {
        copyOnWrite();
        instance.setFlagSecond(value);
        return this;
      }
      /**
       * <code>bool flagSecond = 5;</code>
       */
      public Builder clearFlagSecond() {
        copyOnWrite();
        instance.clearFlagSecond();
        return this;
      }

      /**
       * <code>bool flagThird = 6;</code>
       */
      @Override
      public boolean getFlagThird() {
        return instance.getFlagThird();
      }
      /**
       * <code>bool flagThird = 6;</code>
       */
      public Builder setFlagThird(boolean value) {
        copyOnWrite();
        instance.setFlagThird(value);
        return this;
      }
      /**
       * <code>bool flagThird = 6;</code>
       */
      public Builder clearFlagThird() {
        copyOnWrite();
        instance.clearFlagThird();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Flags();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Flags other = (Flags) arg1;
          // For booleans the value also serves as the presence test, so a false field is treated
          // as unset when the visitor merges.
          flagFirst_ = visitor.visitBoolean(flagFirst_, flagFirst_,
                  other.flagFirst_, other.flagFirst_);
          flagSecond_ = visitor.visitBoolean(flagSecond_, flagSecond_,
                  other.flagSecond_, other.flagSecond_);
          flagThird_ = visitor.visitBoolean(flagThird_, flagThird_,
                  other.flagThird_, other.flagThird_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 32, 40 and 48 are fields 4, 5 and 6 shifted left by 3 with varint wire type 0.
                case 32: {
                  flagFirst_ = input.readBool();
                  break;
                }
                case 40: {
                  flagSecond_ = input.readBool();
                  break;
                }
                case 48: {
                  flagThird_ = input.readBool();
                  break;
                }
                default: {
                  // Unknown tags are discarded in the same way as in Result, including stopping at
                  // an end-group tag.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Like Result, parsed values remain on this instance and the default instance is
          // returned to the caller.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The same volatile double-checked lazy creation as Result, but it locks on Flags.class,
          // so the two parsers are created independently.
          com.google.protobuf.Parser<Flags> parser = PARSER;
          if (parser == null) {
            synchronized (Flags.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<Flags>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Flags DEFAULT_INSTANCE;
    static {
      Flags defaultInstance = new Flags();
      DEFAULT_INSTANCE = defaultInstance;
      // Assigning before freezing matches the order used for Result's default instance.
      defaultInstance.makeImmutable();
    }

    public static Flags getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Flags> PARSER;

    public static com.google.protobuf.Parser<Flags> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by Flags and its Builder, so code that only reads the flags can accept
   * either one.
   */
  public interface FlagsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bool flagSecond = 5;</code>
     */
    boolean getFlagSecond();

    /**
     * <code>bool flagThird = 6;</code>
     */
    boolean getFlagThird();

    /**
     * <code>bool flagFirst = 4;</code>
     */
    boolean getFlagFirst();
  }

}
