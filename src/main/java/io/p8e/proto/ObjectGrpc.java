/*
 * Client and server bindings for a service named "p8e.Object" with three unary RPCs: Store, Load
 * and LoadJson. Each static method descriptor pairs a full method name with protobuf marshallers
 * for its request and response types. The three stub classes use those descriptors to send calls
 * over a Channel, in callback, blocking and ListenableFuture styles. On the server side, a
 * subclass of ObjectImplBase overrides the handlers, and bindService routes each incoming call
 * through a MethodHandlers instance whose integer id picks the matching override. The descriptors,
 * the METHODID constants and the switch cases must stay in step.
 */
package io.p8e.proto;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public class ObjectGrpc {

  /**
   * Private so the class is never instantiated; it only holds static members and nested types.
   */
  private ObjectGrpc() {}

  /**
   * Each generateFullMethodName call joins it with a method name, giving full names such as
   * "p8e.Object/Store".
   */
  public static final String SERVICE_NAME = "p8e.Object";

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Common.WithAudience,
      Common.Location> METHOD_STORE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "Store"),
          io.grpc.protobuf.ProtoUtils.marshaller(Common.WithAudience.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(Common.Location.getDefaultInstance()));
  /**
   * Each marshaller is built from a message's default instance and uses it to serialize outgoing
   * messages and parse incoming bytes into that exact type.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Objects.ObjectLoadRequest,
      Objects.ObjectLoadResponse> METHOD_LOAD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "Load"),
          io.grpc.protobuf.ProtoUtils.marshaller(Objects.ObjectLoadRequest.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(Objects.ObjectLoadResponse.getDefaultInstance()));
  /**
   * With SERVICE_NAME this yields the full method name "p8e.Object/LoadJson".
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Objects.ObjectLoadJsonRequest,
      Objects.ObjectLoadJsonResponse> METHOD_LOAD_JSON =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "LoadJson"),
          io.grpc.protobuf.ProtoUtils.marshaller(Objects.ObjectLoadJsonRequest.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(Objects.ObjectLoadJsonResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ObjectStub newStub(io.grpc.Channel channel) {
    // The stub keeps the given channel and starts with default CallOptions; the channel is not
    // closed or owned by the stub.
    return new ObjectStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ObjectBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ObjectBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static ObjectFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ObjectFutureStub(channel);
  }

  /**
   * Server base class: any handler a subclass does not override answers its call with an
   * UNIMPLEMENTED status instead of leaving it open.
   */
  public static abstract class ObjectImplBase implements io.grpc.BindableService {

    public void store(Common.WithAudience request,
        io.grpc.stub.StreamObserver<Common.Location> responseObserver) {
      // An override must finish the call itself, sending one response with onNext and then
      // onCompleted, or calling onError.
      asyncUnimplementedUnaryCall(METHOD_STORE, responseObserver);
    }

    public void load(Objects.ObjectLoadRequest request,
        io.grpc.stub.StreamObserver<Objects.ObjectLoadResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_LOAD, responseObserver);
    }

    public void loadJson(Objects.ObjectLoadJsonRequest request,
        io.grpc.stub.StreamObserver<Objects.ObjectLoadJsonResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_LOAD_JSON, responseObserver);
    }

    /**
     * Each method is wrapped by asyncUnaryCall, so the server hands every request to
     * MethodHandlers.invoke, and the id given here chooses the branch. The builder checks that the
     * bound methods match the descriptor from getServiceDescriptor, so adding an RPC means
     * updating both.
     */
    @Override public io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_STORE,
            asyncUnaryCall(
              new MethodHandlers<
                Common.WithAudience,
                Common.Location>(
                  this, METHODID_STORE)))
          .addMethod(
            METHOD_LOAD,
            asyncUnaryCall(
              new MethodHandlers<
                Objects.ObjectLoadRequest,
                Objects.ObjectLoadResponse>(
                  this, METHODID_LOAD)))
          .addMethod(
            METHOD_LOAD_JSON,
            asyncUnaryCall(
              new MethodHandlers<
                Objects.ObjectLoadJsonRequest,
                Objects.ObjectLoadJsonResponse>(
                  this, METHODID_LOAD_JSON)))
          .build();
    }
  }

  /**
   * Callback-style client whose methods return at once and report the result or error to the
   * supplied observer.
   */
  public static final class ObjectStub extends io.grpc.stub.AbstractStub<ObjectStub> {
    private ObjectStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ObjectStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ObjectStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub's with* methods call this to make a copy on the same channel with changed
      // options, such as a deadline, leaving the original stub unchanged.
      return new ObjectStub(channel, callOptions);
    }

    public void store(Common.WithAudience request,
        io.grpc.stub.StreamObserver<Common.Location> responseObserver) {
      // Each invocation opens a new ClientCall, sends the single request and half-closes; the
      // response and any error status arrive on the observer later.
      asyncUnaryCall(
          getChannel().newCall(METHOD_STORE, getCallOptions()), request, responseObserver);
    }

    public void load(Objects.ObjectLoadRequest request,
        io.grpc.stub.StreamObserver<Objects.ObjectLoadResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_LOAD, getCallOptions()), request, responseObserver);
    }

    public void loadJson(Objects.ObjectLoadJsonRequest request,
        io.grpc.stub.StreamObserver<Objects.ObjectLoadJsonResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_LOAD_JSON, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method blocks the calling thread until the single response arrives; a non-OK status is
   * thrown as a StatusRuntimeException.
   */
  public static final class ObjectBlockingStub extends io.grpc.stub.AbstractStub<ObjectBlockingStub> {
    private ObjectBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ObjectBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ObjectBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ObjectBlockingStub(channel, callOptions);
    }

    public Common.Location store(Common.WithAudience request) {
      // Waits for completion and returns the decoded Common.Location.
      return blockingUnaryCall(
          getChannel(), METHOD_STORE, getCallOptions(), request);
    }

    public Objects.ObjectLoadResponse load(Objects.ObjectLoadRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_LOAD, getCallOptions(), request);
    }

    public Objects.ObjectLoadJsonResponse loadJson(Objects.ObjectLoadJsonRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_LOAD_JSON, getCallOptions(), request);
    }
  }

  /**
   * ListenableFuture-style client: each method returns at once with a future for the single
   * response.
   */
  public static final class ObjectFutureStub extends io.grpc.stub.AbstractStub<ObjectFutureStub> {
    private ObjectFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ObjectFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ObjectFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ObjectFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Common.Location> store(
        Common.WithAudience request) {
      // The future completes with the response or fails with the call's status; cancelling the
      // future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_STORE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Objects.ObjectLoadResponse> load(
        Objects.ObjectLoadRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_LOAD, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Objects.ObjectLoadJsonResponse> loadJson(
        Objects.ObjectLoadJsonRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_LOAD_JSON, getCallOptions()), request);
    }
  }

  /**
   * These ids select the switch cases in MethodHandlers.invoke and must be distinct; bindService
   * passes the one matching each descriptor.
   */
  private static final int METHODID_STORE = 0;
  private static final int METHODID_LOAD = 1;
  private static final int METHODID_LOAD_JSON = 2;

  /**
   * Implements all four server call shapes so one handler class can serve any method kind; only
   * the unary shape is reached, since all three RPCs are unary.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service instance whose overrides receive the dispatched calls.
     */
    private final ObjectImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(ObjectImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_STORE:
          serviceImpl.store((Common.WithAudience) request,
              (io.grpc.stub.StreamObserver<Common.Location>) responseObserver);
          break;
        case METHODID_LOAD:
          serviceImpl.load((Objects.ObjectLoadRequest) request,
              (io.grpc.stub.StreamObserver<Objects.ObjectLoadResponse>) responseObserver);
          break;
        case METHODID_LOAD_JSON:
          serviceImpl.loadJson((Objects.ObjectLoadJsonRequest) request,
              (io.grpc.stub.StreamObserver<Objects.ObjectLoadJsonResponse>) responseObserver);
          break;
        default:
          // Reached only with an id that has no case.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds a new descriptor on each call, naming the service and listing the three method
   * descriptors; bindService uses it to check the methods it registers.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_STORE,
        METHOD_LOAD,
        METHOD_LOAD_JSON);
  }

}
