package functions;

/** A function of one argument, as Kotlin's Function1. */
public interface OneArgFunction {
    Object invoke(Object value);
}
