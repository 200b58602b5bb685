/*
 * Connects the p8e.EnvelopeService calls to gRPC for both the client and the server side of a
 * connection. Seven method descriptors fix each call's full name, call type and protobuf
 * marshallers. The async, blocking and future client stubs open calls on a Channel using those
 * descriptors. A server extends EnvelopeServiceImplBase and registers it through bindService,
 * which wraps each method in a MethodHandlers instance keyed by an integer id. Each incoming call
 * reaches that handler's switch, which casts the untyped request and observer and forwards them to
 * the matching ImplBase method.
 */
package io.p8e.proto;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public class EnvelopeServiceGrpc {

  /**
   * Private, so the class acts only as a namespace for its static descriptors, factories and
   * nested classes.
   */
  private EnvelopeServiceGrpc() {}

  /**
   * The descriptors below are named under it, and getServiceDescriptor groups them by it. Full
   * names take the form service/method, e.g. "p8e.EnvelopeService/GetAllByGroupUuid".
   */
  public static final String SERVICE_NAME = "p8e.EnvelopeService";

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Util.UUID,
      ContractScope.EnvelopeCollection> METHOD_GET_ALL_BY_GROUP_UUID =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "GetAllByGroupUuid"),
          io.grpc.protobuf.ProtoUtils.marshaller(Util.UUID.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(ContractScope.EnvelopeCollection.getDefaultInstance()));
  /**
   * Takes the same Util.UUID request type as GetAllByGroupUuid but answers with a single Envelope
   * instead of a collection. Each marshaller is built from a default instance so that incoming
   * bytes parse into that exact message type.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Util.UUID,
      ContractScope.Envelope> METHOD_GET_BY_EXECUTION_UUID =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "GetByExecutionUuid"),
          io.grpc.protobuf.ProtoUtils.marshaller(Util.UUID.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(ContractScope.Envelope.getDefaultInstance()));
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Util.UUID,
      ContractScope.Scope> METHOD_GET_SCOPE_BY_EXECUTION_UUID =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "GetScopeByExecutionUuid"),
          io.grpc.protobuf.ProtoUtils.marshaller(Util.UUID.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(ContractScope.Scope.getDefaultInstance()));
  /**
   * RejectByExecutionUuid and CancelByExecutionUuid have identical request and response types, so
   * only the full method name tells them apart on the wire. Mixing up these two descriptors
   * anywhere would send rejects to the cancel handler with no type error to catch it.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Envelope.RejectCancel,
      ContractScope.Envelope> METHOD_REJECT_BY_EXECUTION_UUID =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "RejectByExecutionUuid"),
          io.grpc.protobuf.ProtoUtils.marshaller(Envelope.RejectCancel.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(ContractScope.Envelope.getDefaultInstance()));
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Envelope.RejectCancel,
      ContractScope.Envelope> METHOD_CANCEL_BY_EXECUTION_UUID =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "CancelByExecutionUuid"),
          io.grpc.protobuf.ProtoUtils.marshaller(Envelope.RejectCancel.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(ContractScope.Envelope.getDefaultInstance()));
  /**
   * The only BIDI_STREAMING method here: both directions carry EnvelopeEvent, and either side may
   * send any number of messages on one call, independently of the other.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Envelope.EnvelopeEvent,
      Envelope.EnvelopeEvent> METHOD_EVENT =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING,
          generateFullMethodName(
              SERVICE_NAME, "Event"),
          io.grpc.protobuf.ProtoUtils.marshaller(Envelope.EnvelopeEvent.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(Envelope.EnvelopeEvent.getDefaultInstance()));
  /**
   * Uses the same EnvelopeEvent type as Event but is UNARY, so exactly one event goes out and
   * exactly one comes back per call.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final io.grpc.MethodDescriptor<Envelope.EnvelopeEvent,
      Envelope.EnvelopeEvent> METHOD_EXECUTE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              SERVICE_NAME, "Execute"),
          io.grpc.protobuf.ProtoUtils.marshaller(Envelope.EnvelopeEvent.getDefaultInstance()),
          io.grpc.protobuf.ProtoUtils.marshaller(Envelope.EnvelopeEvent.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EnvelopeServiceStub newStub(io.grpc.Channel channel) {
    // The stub starts with the channel's default CallOptions. Deadlines or other options are added
    // by the AbstractStub with-methods, which return a new stub through build.
    return new EnvelopeServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EnvelopeServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub hold the calling thread until the server answers or the call fails.
    return new EnvelopeServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static EnvelopeServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call returns at once with a future that completes when the single response or an error
    // arrives.
    return new EnvelopeServiceFutureStub(channel);
  }

  /**
   * Server base class. Every method's default body replies with status UNIMPLEMENTED, so a
   * subclass overrides only the calls it serves, and any others fail with that status instead of
   * leaving the client waiting.
   */
  public static abstract class EnvelopeServiceImplBase implements io.grpc.BindableService {

    public void getAllByGroupUuid(Util.UUID request,
        io.grpc.stub.StreamObserver<ContractScope.EnvelopeCollection> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_ALL_BY_GROUP_UUID, responseObserver);
    }

    public void getByExecutionUuid(Util.UUID request,
        io.grpc.stub.StreamObserver<ContractScope.Envelope> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_BY_EXECUTION_UUID, responseObserver);
    }

    public void getScopeByExecutionUuid(Util.UUID request,
        io.grpc.stub.StreamObserver<ContractScope.Scope> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_SCOPE_BY_EXECUTION_UUID, responseObserver);
    }

    public void rejectByExecutionUuid(Envelope.RejectCancel request,
        io.grpc.stub.StreamObserver<ContractScope.Envelope> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_REJECT_BY_EXECUTION_UUID, responseObserver);
    }

    public void cancelByExecutionUuid(Envelope.RejectCancel request,
        io.grpc.stub.StreamObserver<ContractScope.Envelope> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CANCEL_BY_EXECUTION_UUID, responseObserver);
    }

    /**
     * An override must return the observer that will receive the client's messages, and must send
     * replies through responseObserver. The default returns an observer while also failing the
     * call with UNIMPLEMENTED.
     */
    public io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent> event(
        io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent> responseObserver) {
      return asyncUnimplementedStreamingCall(METHOD_EVENT, responseObserver);
    }

    public void execute(Envelope.EnvelopeEvent request,
        io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_EXECUTE, responseObserver);
    }

    /**
     * Pairs each descriptor with a handler carrying its method id. The wrapper chosen decides
     * which invoke overload gRPC calls: asyncUnaryCall leads to invoke(request, observer),
     * asyncBidiStreamingCall to invoke(observer). For example, wrapping METHODID_EVENT in
     * asyncUnaryCall would land on the AssertionError default of the unary switch. The builder
     * checks the added methods against getServiceDescriptor, so a descriptor added here must also
     * be listed there.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_GET_ALL_BY_GROUP_UUID,
            asyncUnaryCall(
              new MethodHandlers<
                Util.UUID,
                ContractScope.EnvelopeCollection>(
                  this, METHODID_GET_ALL_BY_GROUP_UUID)))
          .addMethod(
            METHOD_GET_BY_EXECUTION_UUID,
            asyncUnaryCall(
              new MethodHandlers<
                Util.UUID,
                ContractScope.Envelope>(
                  this, METHODID_GET_BY_EXECUTION_UUID)))
          .addMethod(
            METHOD_GET_SCOPE_BY_EXECUTION_UUID,
            asyncUnaryCall(
              new MethodHandlers<
                Util.UUID,
                ContractScope.Scope>(
                  this, METHODID_GET_SCOPE_BY_EXECUTION_UUID)))
          .addMethod(
            METHOD_REJECT_BY_EXECUTION_UUID,
            asyncUnaryCall(
              new MethodHandlers<
                Envelope.RejectCancel,
                ContractScope.Envelope>(
                  this, METHODID_REJECT_BY_EXECUTION_UUID)))
          .addMethod(
            METHOD_CANCEL_BY_EXECUTION_UUID,
            asyncUnaryCall(
              new MethodHandlers<
                Envelope.RejectCancel,
                ContractScope.Envelope>(
                  this, METHODID_CANCEL_BY_EXECUTION_UUID)))
          .addMethod(
            METHOD_EVENT,
            asyncBidiStreamingCall(
              new MethodHandlers<
                Envelope.EnvelopeEvent,
                Envelope.EnvelopeEvent>(
                  this, METHODID_EVENT)))
          .addMethod(
            METHOD_EXECUTE,
            asyncUnaryCall(
              new MethodHandlers<
                Envelope.EnvelopeEvent,
                Envelope.EnvelopeEvent>(
                  this, METHODID_EXECUTE)))
          .build();
    }
  }

  /**
   * Non-blocking client: every method returns immediately, and the response or error is delivered
   * later to the supplied responseObserver.
   */
  public static final class EnvelopeServiceStub extends io.grpc.stub.AbstractStub<EnvelopeServiceStub> {
    private EnvelopeServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EnvelopeServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make a copy with changed options. The copy uses the same channel
     * and leaves this stub unchanged.
     */
    @java.lang.Override
    protected EnvelopeServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EnvelopeServiceStub(channel, callOptions);
    }

    /**
     * Each call creates a fresh ClientCall with the stub's current options, sends the single
     * request, and reports the result through onNext and onCompleted, or through onError.
     */
    public void getAllByGroupUuid(Util.UUID request,
        io.grpc.stub.StreamObserver<ContractScope.EnvelopeCollection> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_ALL_BY_GROUP_UUID, getCallOptions()), request, responseObserver);
    }

    public void getByExecutionUuid(Util.UUID request,
        io.grpc.stub.StreamObserver<ContractScope.Envelope> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_BY_EXECUTION_UUID, getCallOptions()), request, responseObserver);
    }

    public void getScopeByExecutionUuid(Util.UUID request,
        io.grpc.stub.StreamObserver<ContractScope.Scope> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SCOPE_BY_EXECUTION_UUID, getCallOptions()), request, responseObserver);
    }

    public void rejectByExecutionUuid(Envelope.RejectCancel request,
        io.grpc.stub.StreamObserver<ContractScope.Envelope> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_REJECT_BY_EXECUTION_UUID, getCallOptions()), request, responseObserver);
    }

    public void cancelByExecutionUuid(Envelope.RejectCancel request,
        io.grpc.stub.StreamObserver<ContractScope.Envelope> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CANCEL_BY_EXECUTION_UUID, getCallOptions()), request, responseObserver);
    }

    /**
     * Returns the observer used to send requests: the caller pushes events with onNext and ends
     * its side with onCompleted. Server events reach responseObserver as they arrive, with no
     * pairing between sent and received messages.
     */
    public io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent> event(
        io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent> responseObserver) {
      return asyncBidiStreamingCall(
          getChannel().newCall(METHOD_EVENT, getCallOptions()), responseObserver);
    }

    public void execute(Envelope.EnvelopeEvent request,
        io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_EXECUTE, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Holds the caller's thread for each call and throws a runtime gRPC status exception when the
   * call fails. It has no event method, so the bidirectional Event call is only available through
   * the async stub.
   */
  public static final class EnvelopeServiceBlockingStub extends io.grpc.stub.AbstractStub<EnvelopeServiceBlockingStub> {
    private EnvelopeServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EnvelopeServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EnvelopeServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EnvelopeServiceBlockingStub(channel, callOptions);
    }

    /**
     * The response is returned directly; for example, a UUID request yields an EnvelopeCollection
     * once the server replies, or an exception if the deadline in the stub's CallOptions expires
     * first.
     */
    public ContractScope.EnvelopeCollection getAllByGroupUuid(Util.UUID request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_ALL_BY_GROUP_UUID, getCallOptions(), request);
    }

    public ContractScope.Envelope getByExecutionUuid(Util.UUID request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_BY_EXECUTION_UUID, getCallOptions(), request);
    }

    public ContractScope.Scope getScopeByExecutionUuid(Util.UUID request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_SCOPE_BY_EXECUTION_UUID, getCallOptions(), request);
    }

    public ContractScope.Envelope rejectByExecutionUuid(Envelope.RejectCancel request) {
      return blockingUnaryCall(
          getChannel(), METHOD_REJECT_BY_EXECUTION_UUID, getCallOptions(), request);
    }

    public ContractScope.Envelope cancelByExecutionUuid(Envelope.RejectCancel request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CANCEL_BY_EXECUTION_UUID, getCallOptions(), request);
    }

    public Envelope.EnvelopeEvent execute(Envelope.EnvelopeEvent request) {
      return blockingUnaryCall(
          getChannel(), METHOD_EXECUTE, getCallOptions(), request);
    }
  }

  /**
   * Returns Guava ListenableFutures, so callers can attach listeners or block on get. Event is not
   * offered here, for the same reason as in the blocking stub.
   */
  public static final class EnvelopeServiceFutureStub extends io.grpc.stub.AbstractStub<EnvelopeServiceFutureStub> {
    private EnvelopeServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EnvelopeServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EnvelopeServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EnvelopeServiceFutureStub(channel, callOptions);
    }

    /**
     * The future fails with the call's status on error, and cancelling the future cancels the
     * underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<ContractScope.EnvelopeCollection> getAllByGroupUuid(
        Util.UUID request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_ALL_BY_GROUP_UUID, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ContractScope.Envelope> getByExecutionUuid(
        Util.UUID request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_BY_EXECUTION_UUID, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ContractScope.Scope> getScopeByExecutionUuid(
        Util.UUID request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_SCOPE_BY_EXECUTION_UUID, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ContractScope.Envelope> rejectByExecutionUuid(
        Envelope.RejectCancel request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_REJECT_BY_EXECUTION_UUID, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ContractScope.Envelope> cancelByExecutionUuid(
        Envelope.RejectCancel request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CANCEL_BY_EXECUTION_UUID, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Envelope.EnvelopeEvent> execute(
        Envelope.EnvelopeEvent request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_EXECUTE, getCallOptions()), request);
    }
  }

  /**
   * These ids only have to be distinct and agree between bindService and the MethodHandlers
   * switches. They are not positions in the descriptor list: EXECUTE is 5 and EVENT is 6, although
   * Event is declared first.
   */
  private static final int METHODID_GET_ALL_BY_GROUP_UUID = 0;
  private static final int METHODID_GET_BY_EXECUTION_UUID = 1;
  private static final int METHODID_GET_SCOPE_BY_EXECUTION_UUID = 2;
  private static final int METHODID_REJECT_BY_EXECUTION_UUID = 3;
  private static final int METHODID_CANCEL_BY_EXECUTION_UUID = 4;
  private static final int METHODID_EXECUTE = 5;
  private static final int METHODID_EVENT = 6;

  /**
   * One class implements all four server-call interfaces. The unary and server-streaming
   * interfaces share invoke(request, observer), and the client-streaming and bidi interfaces share
   * invoke(observer), so the two overloads below cover every call type gRPC may wrap it in.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * All handlers created by one bindService call point to the same service instance, so its
     * methods may run concurrently for different calls.
     */
    private final EnvelopeServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(EnvelopeServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatches on the stored id. The unchecked casts hold because bindService pairs each id
      // with the descriptor of the same types; for example, id 3 arrives with a RejectCancel
      // request and an Envelope observer and goes to rejectByExecutionUuid.
      switch (methodId) {
        case METHODID_GET_ALL_BY_GROUP_UUID:
          serviceImpl.getAllByGroupUuid((Util.UUID) request,
              (io.grpc.stub.StreamObserver<ContractScope.EnvelopeCollection>) responseObserver);
          break;
        case METHODID_GET_BY_EXECUTION_UUID:
          serviceImpl.getByExecutionUuid((Util.UUID) request,
              (io.grpc.stub.StreamObserver<ContractScope.Envelope>) responseObserver);
          break;
        case METHODID_GET_SCOPE_BY_EXECUTION_UUID:
          serviceImpl.getScopeByExecutionUuid((Util.UUID) request,
              (io.grpc.stub.StreamObserver<ContractScope.Scope>) responseObserver);
          break;
        case METHODID_REJECT_BY_EXECUTION_UUID:
          serviceImpl.rejectByExecutionUuid((Envelope.RejectCancel) request,
              (io.grpc.stub.StreamObserver<ContractScope.Envelope>) responseObserver);
          break;
        case METHODID_CANCEL_BY_EXECUTION_UUID:
          serviceImpl.cancelByExecutionUuid((Envelope.RejectCancel) request,
              (io.grpc.stub.StreamObserver<ContractScope.Envelope>) responseObserver);
          break;
        case METHODID_EXECUTE:
          serviceImpl.execute((Envelope.EnvelopeEvent) request,
              (io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent>) responseObserver);
          break;
        // Reached for METHODID_EVENT or any unknown id, meaning a handler was registered under a
        // call type that does not match its method.
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only Event takes the streaming path. The returned server observer becomes the sink for the
      // client's messages, so the cast back to StreamObserver<Req> matches what gRPC feeds into
      // it.
      switch (methodId) {
        case METHODID_EVENT:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.event(
              (io.grpc.stub.StreamObserver<Envelope.EnvelopeEvent>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds a new descriptor on each call, listing all seven methods under SERVICE_NAME.
   * bindService validates its registrations against this list, so adding a method means updating
   * the descriptors, the ids, both switches and this list together.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_GET_ALL_BY_GROUP_UUID,
        METHOD_GET_BY_EXECUTION_UUID,
        METHOD_GET_SCOPE_BY_EXECUTION_UUID,
        METHOD_REJECT_BY_EXECUTION_UUID,
        METHOD_CANCEL_BY_EXECUTION_UUID,
        METHOD_EVENT,
        METHOD_EXECUTE);
  }

}
