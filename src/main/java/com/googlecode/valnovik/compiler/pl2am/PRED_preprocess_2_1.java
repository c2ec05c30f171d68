/*
 * First alternative of preprocess/2. It builds the chain clause(flag goal, _), then cut, then
 * expand_term(A1, X), then eliminate_disjunction(X, A2), and returns its head to run.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.builtin.PRED_expand_term_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_preprocess_2_1 extends Operation
{
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    // mark holds B0 as an integer so the later cut removes preprocess/2's choice point, and the
    // expand_term-only alternative is not tried once the flag clause is found.
    VariableTerm mark = new VariableTerm(engine);
    if (!mark.unify(new IntegerTerm(engine.B0), engine.trail))
      return engine.fail();
    VariableTerm x = new VariableTerm(engine);

    // The chain is built back to front because each operation takes its continuation when it is
    // created.
    PRED_eliminate_disjunction_2 op3 =
      new PRED_eliminate_disjunction_2(x, a2, cont);
    PRED_expand_term_2 op2 = new PRED_expand_term_2(a1, x, op3);
    PRED_$cut_1 op1 = new PRED_$cut_1(mark, op2);
    PRED_clause_2 op = new PRED_clause_2(PRED_preprocess_2.s8,
					 new VariableTerm(engine),
					 op1);
    return op;
  }
}
