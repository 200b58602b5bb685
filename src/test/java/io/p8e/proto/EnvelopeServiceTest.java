package io.p8e.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class EnvelopeServiceTest extends StandInTest {

  /**
   * Builds the request that reject and cancel take, which names the envelope only by its execution
   * uuid.
   */
  private static Envelope.RejectCancel rejectCancel(ContractScope.Envelope envelope) {
    return Envelope.RejectCancel.newBuilder()
        .setExecutionUuid(envelope.getExecutionUuid())
        .build();
  }

  @Test
  void executedEnvelopesAreFoundByExecutionAndGroup() {
    EnvelopeServiceGrpc.EnvelopeServiceBlockingStub envelopes =
        EnvelopeServiceGrpc.newBlockingStub(channel);
    Util.UUID group = uuid();
    ContractScope.Scope scope = scope(uuid(), Map.of("owner", "alice"));
    // first and second share a group uuid while other gets its own, so the group look-up below
    // must return exactly first and second, in the order they were executed.
    ContractScope.Envelope first = execute(group, scope);
    ContractScope.Envelope second = execute(group, scope(uuid(), Map.of()));
    ContractScope.Envelope other = execute(uuid(), scope(uuid(), Map.of()));

    assertEquals(ContractScope.Envelope.Status.EXECUTED, first.getStatus());
    // Execute returns the scope unchanged; only the status is set on the way through.
    assertEquals(scope, first.getScope());
    assertEquals(second, envelopes.getByExecutionUuid(second.getExecutionUuid()));
    assertEquals(List.of(first, second), envelopes.getAllByGroupUuid(group).getEnvelopesList());
    // A group uuid that no envelope carries gives an empty list, not an error.
    assertEquals(List.of(), envelopes.getAllByGroupUuid(uuid()).getEnvelopesList());
    assertEquals(scope, envelopes.getScopeByExecutionUuid(first.getExecutionUuid()));
    assertEquals(other.getScope(), envelopes.getScopeByExecutionUuid(other.getExecutionUuid()));

    // An execution uuid that was never executed ends the blocking call with NOT_FOUND, thrown as
    // StatusRuntimeException.
    StatusRuntimeException unknown = assertThrows(StatusRuntimeException.class,
        () -> envelopes.getByExecutionUuid(uuid()));
    assertEquals(Status.Code.NOT_FOUND, unknown.getStatus().getCode());
  }

  @Test
  void rejectAndCancelSetTheStatus() {
    EnvelopeServiceGrpc.EnvelopeServiceBlockingStub envelopes =
        EnvelopeServiceGrpc.newBlockingStub(channel);
    ContractScope.Envelope rejected = execute(uuid(), scope(uuid(), Map.of()));
    ContractScope.Envelope cancelled = execute(uuid(), scope(uuid(), Map.of()));

    // Each call returns the envelope with its new status, and the get calls below show that the
    // status was stored, not only sent back.
    assertEquals(ContractScope.Envelope.Status.REJECTED,
        envelopes.rejectByExecutionUuid(rejectCancel(rejected)).getStatus());
    assertEquals(ContractScope.Envelope.Status.CANCELLED,
        envelopes.cancelByExecutionUuid(rejectCancel(cancelled)).getStatus());
    assertEquals(ContractScope.Envelope.Status.REJECTED,
        envelopes.getByExecutionUuid(rejected.getExecutionUuid()).getStatus());
    assertEquals(ContractScope.Envelope.Status.CANCELLED,
        envelopes.getByExecutionUuid(cancelled.getExecutionUuid()).getStatus());
  }

  @Test
  void eventStreamAnswersEachEventBeforeItCompletes() throws Exception {
    // The Recorder collects the answers, and its done future completes when the server ends the
    // stream.
    Recorder<Envelope.EnvelopeEvent> answers = new Recorder<>();
    StreamObserver<Envelope.EnvelopeEvent> events = EnvelopeServiceGrpc.newStub(channel)
        .event(answers);
    Envelope.EnvelopeEvent first = event(uuid(), scope(uuid(), Map.of()));
    Envelope.EnvelopeEvent second = event(uuid(), scope(uuid(), Map.of()));
    events.onNext(first);
    events.onNext(second);
    // Completing the request side lets the server complete its side, which is what done waits for;
    // without it the get would time out after ten seconds.
    events.onCompleted();
    answers.done.get(10, TimeUnit.SECONDS);

    // Answers arrive one per event, in the order the events were sent, each keeping its execution
    // uuid.
    assertEquals(List.of(first.getEnvelope().getExecutionUuid(),
            second.getEnvelope().getExecutionUuid()),
        answers.values.stream().map(answer -> answer.getEnvelope().getExecutionUuid()).toList());
    answers.values.forEach(answer -> assertEquals(ContractScope.Envelope.Status.EXECUTED,
        answer.getEnvelope().getStatus()));
  }
}
