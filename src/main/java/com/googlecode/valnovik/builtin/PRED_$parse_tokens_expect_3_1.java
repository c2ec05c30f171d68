/*
 * First clause: skips spaces in the token list A2, requires what is left to start with A1 with the
 * rest unified with A3, and then cuts so the error clause is not tried.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_expect_3_1 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2; 
		Term a3 = engine.areg3;
		Operation cont = engine.cont;

    Term E = new VariableTerm(engine);
    // E records the choice-point base saved by setB0 in the entry class, so cut_1 later removes
    // the alternatives created by jtry3 and by skip_spaces.
    if (!E.unify(new IntegerTerm(engine.B0), engine.trail)) {
    	return engine.fail();
    }
    VariableTerm Skipped = new VariableTerm(engine);
    /*
     * skip_spaces(A2, Skipped), Skipped = [A1|A3], !
     */
    Operation r = new PRED_$unify_2(Skipped, new ListTerm(a1, a3),
				new PRED_$cut_1(E, cont));
    // Continuations are built inside out, so at run time the order is skip_spaces, then the unify
    // with [A1|A3], then the cut, then cont.
    return new PRED_$parse_tokens_skip_spaces_2(a2, Skipped, r);
	}
}
