/*
 * Tests the index service against scopes recorded by executing envelopes. Each execute adds a
 * version of its scope, and look-ups and queries must answer with the newest version. It covers
 * finding scopes by one uuid and by several, every query method with a query that matches one
 * scope, and the history of one fact.
 */
package io.p8e.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.util.JsonFormat;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class IndexServiceTest extends StandInTest {

  /**
   * Wraps a scope the way the index returns it, so expected lists compare equal to the answers.
   */
  private static Index.ScopeWrapper wrap(ContractScope.Scope scope) {
    return Index.ScopeWrapper.newBuilder().setScope(scope).build();
  }

  @Test
  void findsTheNewestVersionOfOneScopeAndOfSeveral() {
    IndexServiceGrpc.IndexServiceBlockingStub index = IndexServiceGrpc.newBlockingStub(channel);
    Util.UUID a = uuid();
    Util.UUID b = uuid();
    execute(uuid(), scope(a, Map.of("owner", "alice")));
    // This is the second of two versions of scope a with different owners; only this one, with
    // bob, may come back.
    ContractScope.Scope newestA = execute(uuid(), scope(a, Map.of("owner", "bob"))).getScope();
    ContractScope.Scope newestB = execute(uuid(), scope(b, Map.of("owner", "carol"))).getScope();

    assertEquals(newestA, index.findLatestScopeByUuid(a).getScope());
    // The answer follows the order of the requested uuids, b before a, not the order in which the
    // scopes were first recorded.
    assertEquals(List.of(wrap(newestB), wrap(newestA)), index.findLatestScopesByUuids(
        Index.ScopesRequest.newBuilder().addUuids(b).addUuids(a).build()).getScopesList());

    StatusRuntimeException unknown = assertThrows(StatusRuntimeException.class,
        () -> index.findLatestScopeByUuid(uuid()));
    assertEquals(Status.Code.NOT_FOUND, unknown.getStatus().getCode());
  }

  @Test
  void eachQueryCallAnswersWithTheNewestVersionOfTheMatchingScopes() throws Exception {
    IndexServiceGrpc.IndexServiceBlockingStub index = IndexServiceGrpc.newBlockingStub(channel);
    Util.UUID matching = uuid();
    execute(uuid(), scope(matching, Map.of("owner", "alice")));
    // This second version of the matching scope is the newest, so it alone is expected and the
    // older version is not counted.
    ContractScope.Scope newest =
        execute(uuid(), scope(matching, Map.of("owner", "alice", "state", "signed"))).getScope();
    // This scope's facts do not contain alice, so it must be left out of every answer below.
    execute(uuid(), scope(uuid(), Map.of("owner", "bob")));
    Index.QueryRequest query = Index.QueryRequest.newBuilder().setQuery("alice").build();
    Index.ElasticSearchQueryRequest elasticSearchQuery =
        Index.ElasticSearchQueryRequest.newBuilder().setQuery("alice").build();
    List<Index.ScopeWrapper> scopes = List.of(wrap(newest));
    // Raw answers are the JsonFormat JSON of each matching scope, so the expected text is printed
    // the same way.
    List<String> raw = List.of(JsonFormat.printer().print(newest));

    assertEquals(scopes, index.query(query).getScopesList());
    assertEquals(scopes, index.elasticSearchQuery(elasticSearchQuery).getScopesList());
    assertEquals(raw, index.rawQuery(query).getResultsList());
    assertEquals(raw, index.elasticSearchRawQuery(elasticSearchQuery).getResultsList());
    // The count is one, because both versions of the matching scope count once, as its newest
    // version.
    assertEquals(1, index.queryCount(query).getCount());
    Index.QueryScopeWrapper withCount = index.queryWithCount(query);
    assertEquals(scopes, withCount.getScopesList());
    assertEquals(1, withCount.getCount());
  }

  @Test
  void factHistoryListsEachChangeOldestFirst() {
    Util.UUID scope = uuid();
    execute(uuid(), scope(scope, Map.of("owner", "alice")));
    // Repeating the same owner must not repeat it in the history: versions alice, alice, bob give
    // the history alice then bob.
    execute(uuid(), scope(scope, Map.of("owner", "alice")));
    execute(uuid(), scope(scope, Map.of("owner", "bob")));

    assertEquals(List.of("alice", "bob"), IndexServiceGrpc.newBlockingStub(channel)
        .getFactHistory(Index.FactHistoryRequest.newBuilder()
            .setScopeUuid(scope)
            .setFactName("owner")
            .build())
        .getValuesList());
  }
}
