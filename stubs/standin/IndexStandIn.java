/*
 * Stand-in for the search back end: answers from the scope versions that the envelope stand-in
 * recorded. A query matches a scope when the JsonFormat JSON of its newest version contains the
 * query text; there is no query language.
 */
package standin;

import static standin.StandInServer.answer;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import io.p8e.proto.ContractScope;
import io.p8e.proto.Index;
import io.p8e.proto.IndexServiceGrpc;
import io.p8e.proto.Util;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class IndexStandIn extends IndexServiceGrpc.IndexServiceImplBase {

  private final Map<String, List<ContractScope.Scope>> scopeVersions;

  IndexStandIn(Map<String, List<ContractScope.Scope>> scopeVersions) {
    this.scopeVersions = scopeVersions;
  }

  @Override
  public void findLatestScopeByUuid(Util.UUID request,
      StreamObserver<Index.ScopeWrapper> responseObserver) {
    answer(responseObserver, () -> {
      List<ContractScope.Scope> versions = scopeVersions.get(request.getValue());
      if (versions == null) {
        throw Status.NOT_FOUND.withDescription("no scope " + request.getValue())
            .asRuntimeException();
      }
      return wrap(newest(versions));
    });
  }

  @Override
  public void findLatestScopesByUuids(Index.ScopesRequest request,
      StreamObserver<Index.ScopeWrappers> responseObserver) {
    Index.ScopeWrappers.Builder scopes = Index.ScopeWrappers.newBuilder();
    for (Util.UUID uuid : request.getUuidsList()) {
      List<ContractScope.Scope> versions = scopeVersions.get(uuid.getValue());
      if (versions != null) {
        scopes.addScopes(wrap(newest(versions)));
      }
    }
    answer(responseObserver, scopes::build);
  }

  @Override
  public void query(Index.QueryRequest request,
      StreamObserver<Index.ScopeWrappers> responseObserver) {
    answer(responseObserver, () -> wrappers(matches(request.getQuery())));
  }

  @Override
  public void elasticSearchQuery(Index.ElasticSearchQueryRequest request,
      StreamObserver<Index.ScopeWrappers> responseObserver) {
    answer(responseObserver, () -> wrappers(matches(request.getQuery())));
  }

  @Override
  public void rawQuery(Index.QueryRequest request,
      StreamObserver<Index.RawQueryResults> responseObserver) {
    answer(responseObserver, () -> raw(matches(request.getQuery())));
  }

  @Override
  public void elasticSearchRawQuery(Index.ElasticSearchQueryRequest request,
      StreamObserver<Index.RawQueryResults> responseObserver) {
    answer(responseObserver, () -> raw(matches(request.getQuery())));
  }

  @Override
  public void queryCount(Index.QueryRequest request,
      StreamObserver<Index.QueryCountResponse> responseObserver) {
    answer(responseObserver, () -> Index.QueryCountResponse.newBuilder()
        .setCount(matches(request.getQuery()).size())
        .build());
  }

  @Override
  public void queryWithCount(Index.QueryRequest request,
      StreamObserver<Index.QueryScopeWrapper> responseObserver) {
    List<ContractScope.Scope> matches = matches(request.getQuery());
    answer(responseObserver, () -> Index.QueryScopeWrapper.newBuilder()
        .addAllScopes(wrappers(matches).getScopesList())
        .setCount(matches.size())
        .build());
  }

  @Override
  public void getFactHistory(Index.FactHistoryRequest request,
      StreamObserver<Index.FactHistoryResponse> responseObserver) {
    List<String> values = new ArrayList<>();
    for (ContractScope.Scope version
        : scopeVersions.getOrDefault(request.getScopeUuid().getValue(), List.of())) {
      String value = version.getFactsMap().get(request.getFactName());
      if (value != null && (values.isEmpty() || !values.get(values.size() - 1).equals(value))) {
        values.add(value);
      }
    }
    answer(responseObserver,
        () -> Index.FactHistoryResponse.newBuilder().addAllValues(values).build());
  }

  /** The newest version of every scope whose JSON contains the query text. */
  private List<ContractScope.Scope> matches(String query) {
    List<ContractScope.Scope> matches = new ArrayList<>();
    for (List<ContractScope.Scope> versions : scopeVersions.values()) {
      ContractScope.Scope newest = newest(versions);
      if (json(newest).contains(query)) {
        matches.add(newest);
      }
    }
    return matches;
  }

  private static ContractScope.Scope newest(List<ContractScope.Scope> versions) {
    return versions.get(versions.size() - 1);
  }

  private static Index.ScopeWrapper wrap(ContractScope.Scope scope) {
    return Index.ScopeWrapper.newBuilder().setScope(scope).build();
  }

  private static Index.ScopeWrappers wrappers(List<ContractScope.Scope> scopes) {
    Index.ScopeWrappers.Builder wrappers = Index.ScopeWrappers.newBuilder();
    scopes.forEach(scope -> wrappers.addScopes(wrap(scope)));
    return wrappers.build();
  }

  private static Index.RawQueryResults raw(List<ContractScope.Scope> scopes) {
    Index.RawQueryResults.Builder results = Index.RawQueryResults.newBuilder();
    scopes.forEach(scope -> results.addResults(json(scope)));
    return results.build();
  }

  private static String json(ContractScope.Scope scope) {
    try {
      return JsonFormat.printer().print(scope);
    } catch (InvalidProtocolBufferException e) {
      throw new IllegalStateException(e);
    }
  }
}
