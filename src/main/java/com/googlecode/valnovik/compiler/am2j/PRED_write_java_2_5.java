/*
 * Hands the whole first argument, untested, to write_java0 with a fresh variable and the stream.
 * It has no head test and no cut, so it accepts any term it is reached with.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_java_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 5: any other term is one instruction.
 */
final class PRED_write_java_2_5 extends Operation {

	PRED_write_java_2_5() {
	}

	@Override
	public Operation exec(Prolog engine) {
		Term arg1 = engine.areg1;
		Term arg2 = engine.areg2;
		Operation cont = engine.cont;
		return new PRED_write_java0_3(arg1, new VariableTerm(engine), arg2, cont);
	}
}
