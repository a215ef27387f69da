package unnamed;

public interface IdempotentResult extends BaseResult {
}
