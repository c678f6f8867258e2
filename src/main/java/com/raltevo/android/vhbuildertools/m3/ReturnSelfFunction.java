/*
 * Defines a named function that ignores its evaluation context and argument list and returns the
 * function object itself as its value.
 */
package com.raltevo.android.vhbuildertools.m3;

import java.util.List;

final class ReturnSelfFunction extends NamedFunction {
    ReturnSelfFunction(Environment2 environment, String str) {
        super(str);
    }

    @Override // com.raltevo.android.vhbuildertools.m3.NamedFunction
    public final Value evaluate(EvaluationContext evaluationContext, List<Value> list) {
        return this;
    }
}
