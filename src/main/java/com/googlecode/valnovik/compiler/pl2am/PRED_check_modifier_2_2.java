/*
 * Second clause: takes apart or builds F/A from the first argument, forces the second argument to
 * public, then runs clause/2 on public_predicates(F,A) in the pl2am module followed by a cut. The
 * goals are chained as continuations: clause/2 receives the cut as its continuation, and the cut
 * receives the caller's continuation.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_check_modifier_2_2 extends Operation
{
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    Term arg1 = a1.dereference();

    Term f, a;

    // A structure must have the functor '/' with two arguments; an unbound first argument is bound
    // to a fresh F/A, so clause/2 can fill in F and A from the first matching fact.
    if (arg1.isStructure()) {
      if (!PRED_check_modifier_2.SLASH_2.equals(((StructureTerm) arg1).functor())) {
        return engine.fail();
      }

      Term[] args = ((StructureTerm) arg1).args();
      f = args[0];
      a = args[1];
    } else if (arg1.isVariable()) {
      f = new VariableTerm(engine);
      a = new VariableTerm(engine);

      Term[] args = { f, a };
      ((VariableTerm) arg1).bind(new StructureTerm(PRED_check_modifier_2.SLASH_2, args), engine.trail);
    } else {
      // Any other term cannot be F/A, so this clause fails and backtracking moves on to clause 3.
      return engine.fail();
    }

    Term arg2 = a2.dereference();

    if (arg2.isSymbol()) {
      if (!arg2.equals(PRED_check_modifier_2.PUBLIC)) {
        return engine.fail();
      }
    } else if (arg2.isVariable()) {
      ((VariableTerm) arg2).bind(PRED_check_modifier_2.PUBLIC, engine.trail);
    } else {
      return engine.fail();
    }

    // B0 is fresh, so this simply binds it to the barrier saved by setB0; the cut goal later uses
    // it to remove clause/2's choice points and the clause 3 alternative.
    Term B0 = new VariableTerm(engine);
    if (!B0.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }

    Term[] args1 = { f, a };
    StructureTerm tmp_3 = new StructureTerm(PRED_check_modifier_2.PUBLIC_PREDICATES_2,args1);

    Term[] args0 = { PRED_check_modifier_2.MODULE_NAME, tmp_3 };
    StructureTerm tmp_1 = new StructureTerm(PRED_check_modifier_2.COLON_2, args0);

    // cut_(B0)
    PRED_$cut_1 cut_ = new PRED_$cut_1(B0, cont);

    // clause(:(MODULE_NAME, public_predicates(F, A)), _)
    PRED_clause_2 clause_ = new PRED_clause_2(tmp_1, new VariableTerm(engine), cut_);

    // Returning the first goal hands control to the engine; if no public_predicates(F,A) fact
    // exists, clause/2 fails and the trust step runs clause 3.
    return clause_;
  }
}
