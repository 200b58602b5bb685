/*
 * Provides the client and server bindings for a gRPC service named "p8e.IndexService" that has
 * nine unary methods. Each static MethodDescriptor pairs a full method name with protobuf
 * marshallers for its request and response types. Three client stub styles (callback, blocking and
 * ListenableFuture) open calls on a Channel with those descriptors. On the server side, a subclass
 * of IndexServiceImplBase is registered through bindService, which wraps each RPC in a
 * MethodHandlers keyed by an integer id whose switch routes the decoded request back to the
 * matching overridable method. Descriptors, ids, switch cases and getServiceDescriptor must stay
 * in step, so adding an RPC touches every one of them plus each stub class.
 */
package io.p8e.proto;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ExperimentalApi;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holder for static descriptors, stub factories and the nested stub, base and handler classes; all
 * access goes through static members.
 */
public class IndexServiceGrpc {

  /**
   * Private so the holder is never instantiated.
   */
  private IndexServiceGrpc() {}

  /**
   * Prefix of every full method name, so generateFullMethodName yields for example
   * "p8e.IndexService/Query"; also names the ServiceDescriptor. Client and server must agree on it
   * exactly or calls are not routed.
   */
  public static final String SERVICE_NAME = "p8e.IndexService";

  // Static method descriptors that strictly reflect the proto.
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.ElasticSearchQueryRequest,
      Index.ScopeWrappers> METHOD_ELASTIC_SEARCH_QUERY =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ElasticSearchQuery"),
          ProtoUtils.marshaller(Index.ElasticSearchQueryRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.ScopeWrappers.getDefaultInstance()));

  /**
   * UNARY means one request message and one response message per call. Query takes a QueryRequest,
   * not the ElasticSearchQueryRequest above, but returns the same ScopeWrappers type.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.QueryRequest,
      Index.ScopeWrappers> METHOD_QUERY =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Query"),
          ProtoUtils.marshaller(Index.QueryRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.ScopeWrappers.getDefaultInstance()));

  /**
   * Same request type as ElasticSearchQuery, but the response is RawQueryResults instead of
   * ScopeWrappers.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.ElasticSearchQueryRequest,
      Index.RawQueryResults> METHOD_ELASTIC_SEARCH_RAW_QUERY =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ElasticSearchRawQuery"),
          ProtoUtils.marshaller(Index.ElasticSearchQueryRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.RawQueryResults.getDefaultInstance()));

  /**
   * Mirrors RawQuery against QueryRequest, as METHOD_QUERY does for ScopeWrappers.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.QueryRequest,
      Index.RawQueryResults> METHOD_RAW_QUERY =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RawQuery"),
          ProtoUtils.marshaller(Index.QueryRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.RawQueryResults.getDefaultInstance()));

  /**
   * Request is a bare Util.UUID and the response is a single ScopeWrapper, unlike the plural
   * variant below, which wraps its ids in a ScopesRequest and returns ScopeWrappers.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Util.UUID,
      Index.ScopeWrapper> METHOD_FIND_LATEST_SCOPE_BY_UUID =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FindLatestScopeByUuid"),
          ProtoUtils.marshaller(Util.UUID.getDefaultInstance()),
          ProtoUtils.marshaller(Index.ScopeWrapper.getDefaultInstance()));

  /**
   * Plural form of the lookup above, taking a ScopesRequest and answering with a ScopeWrappers
   * list type.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.ScopesRequest,
      Index.ScopeWrappers> METHOD_FIND_LATEST_SCOPES_BY_UUIDS =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FindLatestScopesByUuids"),
          ProtoUtils.marshaller(Index.ScopesRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.ScopeWrappers.getDefaultInstance()));

  /**
   * Shares QueryRequest with Query and RawQuery but answers with a QueryCountResponse.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.QueryRequest,
      Index.QueryCountResponse> METHOD_QUERY_COUNT =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "QueryCount"),
          ProtoUtils.marshaller(Index.QueryRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.QueryCountResponse.getDefaultInstance()));

  /**
   * Shares QueryRequest again; the response type is QueryScopeWrapper.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.QueryRequest,
      Index.QueryScopeWrapper> METHOD_QUERY_WITH_COUNT =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "QueryWithCount"),
          ProtoUtils.marshaller(Index.QueryRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.QueryScopeWrapper.getDefaultInstance()));

  /**
   * The only method whose request and response are both FactHistory types.
   */
  @ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static final MethodDescriptor<Index.FactHistoryRequest,
      Index.FactHistoryResponse> METHOD_GET_FACT_HISTORY =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetFactHistory"),
          ProtoUtils.marshaller(Index.FactHistoryRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Index.FactHistoryResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static IndexServiceStub newStub(Channel channel) {
    // The returned stub keeps a reference to the channel and creates a new call on it per RPC;
    // shutting the channel down stays with the caller.
    return new IndexServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static IndexServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Each call made through this stub holds the calling thread until the single response or an
    // error arrives.
    return new IndexServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static IndexServiceFutureStub newFutureStub(
      Channel channel) {
    // Each call returns at once with a future that completes with the response or fails with the
    // call's status.
    return new IndexServiceFutureStub(channel);
  }

  /**
   * Server-side base: a subclass overrides the RPCs it serves. Any method left as is answers with
   * an UNIMPLEMENTED status through asyncUnimplementedUnaryCall, so the service can be bound
   * before every method exists.
   */
  public static abstract class IndexServiceImplBase implements BindableService {

    public void elasticSearchQuery(Index.ElasticSearchQueryRequest request,
        StreamObserver<Index.ScopeWrappers> responseObserver) {
      // Default body: completes the call with UNIMPLEMENTED on the given observer and never reads
      // the request; the same pattern is used by each method below.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_ELASTIC_SEARCH_QUERY, responseObserver);
    }

    public void query(Index.QueryRequest request,
        StreamObserver<Index.ScopeWrappers> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_QUERY, responseObserver);
    }

    public void elasticSearchRawQuery(Index.ElasticSearchQueryRequest request,
        StreamObserver<Index.RawQueryResults> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_ELASTIC_SEARCH_RAW_QUERY, responseObserver);
    }

    public void rawQuery(Index.QueryRequest request,
        StreamObserver<Index.RawQueryResults> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_RAW_QUERY, responseObserver);
    }

    public void findLatestScopeByUuid(Util.UUID request,
        StreamObserver<Index.ScopeWrapper> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_FIND_LATEST_SCOPE_BY_UUID, responseObserver);
    }

    public void findLatestScopesByUuids(Index.ScopesRequest request,
        StreamObserver<Index.ScopeWrappers> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_FIND_LATEST_SCOPES_BY_UUIDS, responseObserver);
    }

    public void queryCount(Index.QueryRequest request,
        StreamObserver<Index.QueryCountResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_QUERY_COUNT, responseObserver);
    }

    public void queryWithCount(Index.QueryRequest request,
        StreamObserver<Index.QueryScopeWrapper> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_QUERY_WITH_COUNT, responseObserver);
    }

    public void getFactHistory(Index.FactHistoryRequest request,
        StreamObserver<Index.FactHistoryResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_FACT_HISTORY, responseObserver);
    }

    /**
     * Builds the registration a gRPC server needs: each descriptor is paired with a unary handler
     * that dispatches back into this instance.
     */
    @Override public ServerServiceDefinition bindService() {
      // The builder is seeded with getServiceDescriptor, and gRPC checks the added methods against
      // that list when build runs, so a descriptor added in one place and not the other makes
      // binding fail.
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_ELASTIC_SEARCH_QUERY,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.ElasticSearchQueryRequest,
                Index.ScopeWrappers>(
                  this, METHODID_ELASTIC_SEARCH_QUERY)))
          .addMethod(
            METHOD_QUERY,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.QueryRequest,
                Index.ScopeWrappers>(
                  this, METHODID_QUERY)))
          .addMethod(
            METHOD_ELASTIC_SEARCH_RAW_QUERY,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.ElasticSearchQueryRequest,
                Index.RawQueryResults>(
                  this, METHODID_ELASTIC_SEARCH_RAW_QUERY)))
          .addMethod(
            METHOD_RAW_QUERY,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.QueryRequest,
                Index.RawQueryResults>(
                  this, METHODID_RAW_QUERY)))
          .addMethod(
            METHOD_FIND_LATEST_SCOPE_BY_UUID,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Util.UUID,
                Index.ScopeWrapper>(
                  this, METHODID_FIND_LATEST_SCOPE_BY_UUID)))
          .addMethod(
            METHOD_FIND_LATEST_SCOPES_BY_UUIDS,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.ScopesRequest,
                Index.ScopeWrappers>(
                  this, METHODID_FIND_LATEST_SCOPES_BY_UUIDS)))
          .addMethod(
            METHOD_QUERY_COUNT,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.QueryRequest,
                Index.QueryCountResponse>(
                  this, METHODID_QUERY_COUNT)))
          .addMethod(
            METHOD_QUERY_WITH_COUNT,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.QueryRequest,
                Index.QueryScopeWrapper>(
                  this, METHODID_QUERY_WITH_COUNT)))
          .addMethod(
            METHOD_GET_FACT_HISTORY,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Index.FactHistoryRequest,
                Index.FactHistoryResponse>(
                  this, METHODID_GET_FACT_HISTORY)))
          .build();
    }
  }

  /**
   * Callback-style client stub. Results and errors go to the StreamObserver passed in, and each
   * method returns without waiting.
   */
  public static final class IndexServiceStub extends AbstractStub<IndexServiceStub> {
    /**
     * Private; instances come only from newStub or from build.
     */
    private IndexServiceStub(Channel channel) {
      super(channel);
    }

    private IndexServiceStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when options such as a deadline are changed, producing a copy that
     * holds the same channel and the new CallOptions; the original stub keeps its options.
     */
    @Override
    protected IndexServiceStub build(
        Channel channel, CallOptions callOptions) {
      return new IndexServiceStub(channel, callOptions);
    }

    public void elasticSearchQuery(Index.ElasticSearchQueryRequest request,
        StreamObserver<Index.ScopeWrappers> responseObserver) {
      // Starts a new call with this stub's options, sends the one request and half-closes; the
      // observer then receives onNext once and onCompleted, or onError alone.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_ELASTIC_SEARCH_QUERY, getCallOptions()), request, responseObserver);
    }

    public void query(Index.QueryRequest request,
        StreamObserver<Index.ScopeWrappers> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY, getCallOptions()), request, responseObserver);
    }

    public void elasticSearchRawQuery(Index.ElasticSearchQueryRequest request,
        StreamObserver<Index.RawQueryResults> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_ELASTIC_SEARCH_RAW_QUERY, getCallOptions()), request, responseObserver);
    }

    public void rawQuery(Index.QueryRequest request,
        StreamObserver<Index.RawQueryResults> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_RAW_QUERY, getCallOptions()), request, responseObserver);
    }

    /**
     * Same flow as the other async methods, but the request is the UUID message itself rather than
     * a wrapper.
     */
    public void findLatestScopeByUuid(Util.UUID request,
        StreamObserver<Index.ScopeWrapper> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_FIND_LATEST_SCOPE_BY_UUID, getCallOptions()), request, responseObserver);
    }

    public void findLatestScopesByUuids(Index.ScopesRequest request,
        StreamObserver<Index.ScopeWrappers> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_FIND_LATEST_SCOPES_BY_UUIDS, getCallOptions()), request, responseObserver);
    }

    public void queryCount(Index.QueryRequest request,
        StreamObserver<Index.QueryCountResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_COUNT, getCallOptions()), request, responseObserver);
    }

    public void queryWithCount(Index.QueryRequest request,
        StreamObserver<Index.QueryScopeWrapper> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_WITH_COUNT, getCallOptions()), request, responseObserver);
    }

    public void getFactHistory(Index.FactHistoryRequest request,
        StreamObserver<Index.FactHistoryResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_FACT_HISTORY, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub; it offers only unary methods because every RPC here is unary.
   */
  public static final class IndexServiceBlockingStub extends AbstractStub<IndexServiceBlockingStub> {
    private IndexServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private IndexServiceBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub's option setters to copy the stub with new CallOptions, as in the async
     * stub.
     */
    @Override
    protected IndexServiceBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new IndexServiceBlockingStub(channel, callOptions);
    }

    public Index.ScopeWrappers elasticSearchQuery(Index.ElasticSearchQueryRequest request) {
      // Waits for the response on the calling thread; a failed call surfaces as a runtime
      // exception carrying the gRPC status rather than a return value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_ELASTIC_SEARCH_QUERY, getCallOptions(), request);
    }

    public Index.ScopeWrappers query(Index.QueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY, getCallOptions(), request);
    }

    public Index.RawQueryResults elasticSearchRawQuery(Index.ElasticSearchQueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_ELASTIC_SEARCH_RAW_QUERY, getCallOptions(), request);
    }

    public Index.RawQueryResults rawQuery(Index.QueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_RAW_QUERY, getCallOptions(), request);
    }

    /**
     * Returns exactly one ScopeWrapper; a not-found outcome, if the server signals one, reaches
     * the caller as an exception from the blocking call.
     */
    public Index.ScopeWrapper findLatestScopeByUuid(Util.UUID request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_FIND_LATEST_SCOPE_BY_UUID, getCallOptions(), request);
    }

    public Index.ScopeWrappers findLatestScopesByUuids(Index.ScopesRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_FIND_LATEST_SCOPES_BY_UUIDS, getCallOptions(), request);
    }

    public Index.QueryCountResponse queryCount(Index.QueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY_COUNT, getCallOptions(), request);
    }

    public Index.QueryScopeWrapper queryWithCount(Index.QueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY_WITH_COUNT, getCallOptions(), request);
    }

    public Index.FactHistoryResponse getFactHistory(Index.FactHistoryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_FACT_HISTORY, getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub; callers attach listeners or call get on the returned
   * ListenableFuture.
   */
  public static final class IndexServiceFutureStub extends AbstractStub<IndexServiceFutureStub> {
    private IndexServiceFutureStub(Channel channel) {
      super(channel);
    }

    private IndexServiceFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy-with-options hook, matching the other two stubs.
     */
    @Override
    protected IndexServiceFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new IndexServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<Index.ScopeWrappers> elasticSearchQuery(
        Index.ElasticSearchQueryRequest request) {
      // The call starts immediately; cancelling the returned future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_ELASTIC_SEARCH_QUERY, getCallOptions()), request);
    }

    public ListenableFuture<Index.ScopeWrappers> query(
        Index.QueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY, getCallOptions()), request);
    }

    public ListenableFuture<Index.RawQueryResults> elasticSearchRawQuery(
        Index.ElasticSearchQueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_ELASTIC_SEARCH_RAW_QUERY, getCallOptions()), request);
    }

    public ListenableFuture<Index.RawQueryResults> rawQuery(
        Index.QueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_RAW_QUERY, getCallOptions()), request);
    }

    public ListenableFuture<Index.ScopeWrapper> findLatestScopeByUuid(
        Util.UUID request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_FIND_LATEST_SCOPE_BY_UUID, getCallOptions()), request);
    }

    public ListenableFuture<Index.ScopeWrappers> findLatestScopesByUuids(
        Index.ScopesRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_FIND_LATEST_SCOPES_BY_UUIDS, getCallOptions()), request);
    }

    public ListenableFuture<Index.QueryCountResponse> queryCount(
        Index.QueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_COUNT, getCallOptions()), request);
    }

    public ListenableFuture<Index.QueryScopeWrapper> queryWithCount(
        Index.QueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_WITH_COUNT, getCallOptions()), request);
    }

    public ListenableFuture<Index.FactHistoryResponse> getFactHistory(
        Index.FactHistoryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_FACT_HISTORY, getCallOptions()), request);
    }
  }

  /**
   * Ids index the switch in MethodHandlers.invoke and are passed in by bindService; each must be
   * distinct and have a case, or dispatch falls to the AssertionError branch.
   */
  private static final int METHODID_ELASTIC_SEARCH_QUERY = 0;
  private static final int METHODID_QUERY = 1;
  private static final int METHODID_ELASTIC_SEARCH_RAW_QUERY = 2;
  private static final int METHODID_RAW_QUERY = 3;
  private static final int METHODID_FIND_LATEST_SCOPE_BY_UUID = 4;
  private static final int METHODID_FIND_LATEST_SCOPES_BY_UUIDS = 5;
  private static final int METHODID_QUERY_COUNT = 6;
  private static final int METHODID_QUERY_WITH_COUNT = 7;
  private static final int METHODID_GET_FACT_HISTORY = 8;

  /**
   * One instance per RPC, created in bindService. It implements all four ServerCalls method
   * shapes, but only the unary invoke is ever reached because every registration uses
   * asyncUnaryCall.
   */
  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object whose overridden method receives the call.
     */
    private final IndexServiceImplBase serviceImpl;
    /**
     * Chooses the branch in invoke; fixed at construction.
     */
    private final int methodId;

    public MethodHandlers(IndexServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Dispatches on the id fixed at bind time. The unchecked casts line up because bindService
      // pairs each id with the descriptor whose marshaller produces that request type; for
      // example, id 4 always comes with METHOD_FIND_LATEST_SCOPE_BY_UUID, whose marshaller yields
      // Util.UUID.
      switch (methodId) {
        case METHODID_ELASTIC_SEARCH_QUERY:
          serviceImpl.elasticSearchQuery((Index.ElasticSearchQueryRequest) request,
              (StreamObserver<Index.ScopeWrappers>) responseObserver);
          break;
        case METHODID_QUERY:
          serviceImpl.query((Index.QueryRequest) request,
              (StreamObserver<Index.ScopeWrappers>) responseObserver);
          break;
        case METHODID_ELASTIC_SEARCH_RAW_QUERY:
          serviceImpl.elasticSearchRawQuery((Index.ElasticSearchQueryRequest) request,
              (StreamObserver<Index.RawQueryResults>) responseObserver);
          break;
        case METHODID_RAW_QUERY:
          serviceImpl.rawQuery((Index.QueryRequest) request,
              (StreamObserver<Index.RawQueryResults>) responseObserver);
          break;
        case METHODID_FIND_LATEST_SCOPE_BY_UUID:
          serviceImpl.findLatestScopeByUuid((Util.UUID) request,
              (StreamObserver<Index.ScopeWrapper>) responseObserver);
          break;
        case METHODID_FIND_LATEST_SCOPES_BY_UUIDS:
          serviceImpl.findLatestScopesByUuids((Index.ScopesRequest) request,
              (StreamObserver<Index.ScopeWrappers>) responseObserver);
          break;
        case METHODID_QUERY_COUNT:
          serviceImpl.queryCount((Index.QueryRequest) request,
              (StreamObserver<Index.QueryCountResponse>) responseObserver);
          break;
        case METHODID_QUERY_WITH_COUNT:
          serviceImpl.queryWithCount((Index.QueryRequest) request,
              (StreamObserver<Index.QueryScopeWrapper>) responseObserver);
          break;
        case METHODID_GET_FACT_HISTORY:
          serviceImpl.getFactHistory((Index.FactHistoryRequest) request,
              (StreamObserver<Index.FactHistoryResponse>) responseObserver);
          break;
        default:
          // Reached only if an id was bound without a matching case here, for example a new id
          // added to bindService without a branch.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client-, server- and bidi-streaming interfaces; no
     * streaming RPC is registered, so it is not called in practice.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // The switch has only a default, so any call throws; a streaming RPC would need its own case
      // here.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Creates a new descriptor on each call, listing all nine methods under SERVICE_NAME;
   * bindService uses it to validate registration, and it can also describe the service, for
   * example to a reflection or health service.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    return new ServiceDescriptor(SERVICE_NAME,
        METHOD_ELASTIC_SEARCH_QUERY,
        METHOD_QUERY,
        METHOD_ELASTIC_SEARCH_RAW_QUERY,
        METHOD_RAW_QUERY,
        METHOD_FIND_LATEST_SCOPE_BY_UUID,
        METHOD_FIND_LATEST_SCOPES_BY_UUIDS,
        METHOD_QUERY_COUNT,
        METHOD_QUERY_WITH_COUNT,
        METHOD_GET_FACT_HISTORY);
  }
}
