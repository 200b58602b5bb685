/*
 * Stand-in for the engine that executes contracts among other parties. It runs no contract: it
 * records each envelope it is sent as executed, keeps its scope as that scope's newest version,
 * and answers look-ups, rejects and cancels from what it recorded.
 */
package standin;

import static standin.StandInServer.answer;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import io.p8e.proto.ContractScope;
import io.p8e.proto.Envelope;
import io.p8e.proto.EnvelopeServiceGrpc;
import io.p8e.proto.Util;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EnvelopeStandIn extends EnvelopeServiceGrpc.EnvelopeServiceImplBase {

  /** By execution uuid, in the order they were executed. */
  private final Map<String, ContractScope.Envelope> envelopes = new LinkedHashMap<>();
  private final Map<String, List<ContractScope.Scope>> scopeVersions;

  EnvelopeStandIn(Map<String, List<ContractScope.Scope>> scopeVersions) {
    this.scopeVersions = scopeVersions;
  }

  @Override
  public void execute(Envelope.EnvelopeEvent request,
      StreamObserver<Envelope.EnvelopeEvent> responseObserver) {
    answer(responseObserver, () -> record(request));
  }

  @Override
  public StreamObserver<Envelope.EnvelopeEvent> event(
      StreamObserver<Envelope.EnvelopeEvent> responseObserver) {
    return new StreamObserver<>() {
      @Override
      public void onNext(Envelope.EnvelopeEvent event) {
        responseObserver.onNext(record(event));
      }

      @Override
      public void onError(Throwable t) {
        // The client ended the stream; there is nothing left to answer.
      }

      @Override
      public void onCompleted() {
        responseObserver.onCompleted();
      }
    };
  }

  @Override
  public void getByExecutionUuid(Util.UUID request,
      StreamObserver<ContractScope.Envelope> responseObserver) {
    answer(responseObserver, () -> find(request));
  }

  @Override
  public void getScopeByExecutionUuid(Util.UUID request,
      StreamObserver<ContractScope.Scope> responseObserver) {
    answer(responseObserver, () -> find(request).getScope());
  }

  @Override
  public void getAllByGroupUuid(Util.UUID request,
      StreamObserver<ContractScope.EnvelopeCollection> responseObserver) {
    ContractScope.EnvelopeCollection.Builder group = ContractScope.EnvelopeCollection.newBuilder();
    envelopes.values().stream()
        .filter(envelope -> envelope.getGroupUuid().equals(request))
        .forEach(group::addEnvelopes);
    answer(responseObserver, group::build);
  }

  @Override
  public void rejectByExecutionUuid(Envelope.RejectCancel request,
      StreamObserver<ContractScope.Envelope> responseObserver) {
    answer(responseObserver, () -> setStatus(request.getExecutionUuid(),
        ContractScope.Envelope.Status.REJECTED));
  }

  @Override
  public void cancelByExecutionUuid(Envelope.RejectCancel request,
      StreamObserver<ContractScope.Envelope> responseObserver) {
    answer(responseObserver, () -> setStatus(request.getExecutionUuid(),
        ContractScope.Envelope.Status.CANCELLED));
  }

  private Envelope.EnvelopeEvent record(Envelope.EnvelopeEvent event) {
    ContractScope.Envelope envelope = event.getEnvelope().toBuilder()
        .setStatus(ContractScope.Envelope.Status.EXECUTED)
        .build();
    envelopes.put(envelope.getExecutionUuid().getValue(), envelope);
    scopeVersions.computeIfAbsent(envelope.getScope().getUuid().getValue(),
        uuid -> new ArrayList<>()).add(envelope.getScope());
    return Envelope.EnvelopeEvent.newBuilder().setEnvelope(envelope).build();
  }

  private ContractScope.Envelope find(Util.UUID executionUuid) {
    ContractScope.Envelope envelope = envelopes.get(executionUuid.getValue());
    if (envelope == null) {
      throw Status.NOT_FOUND
          .withDescription("no envelope with execution uuid " + executionUuid.getValue())
          .asRuntimeException();
    }
    return envelope;
  }

  private ContractScope.Envelope setStatus(Util.UUID executionUuid,
      ContractScope.Envelope.Status status) {
    ContractScope.Envelope envelope = find(executionUuid).toBuilder().setStatus(status).build();
    envelopes.put(executionUuid.getValue(), envelope);
    return envelope;
  }
}
