package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * A goal list [G|Gs] whose head is an inline builtin: G goes to the second argument, and the rest
 * of the list is picked up in the same way.
 */
final class PRED_pickup_inline_goals_3_2 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;
    // b0 holds the engine's B0 at clause entry, so the cut below removes the alternatives of this
    // call, including clause 3.
    Term b0 = new VariableTerm(engine);
    if(!b0.unify(new IntegerTerm(engine.B0), engine.trail))
      return engine.fail();
    Term g, gs;
    Term a1 = arg1.dereference();
    // An unbound first argument is bound to a fresh [G|Gs], so this clause can also build the
    // list.
    if(a1.isList()) {
      g = ((ListTerm) a1).car();
      gs = ((ListTerm) a1).cdr();
    } else if(a1.isVariable()) {
      g = new VariableTerm(engine);
      gs = new VariableTerm(engine);
      ((VariableTerm) a1).bind(new ListTerm(g, gs), engine.trail);
    } else {
      return engine.fail();
    }
    Term is = new VariableTerm(engine);
    if(!arg2.unify(new ListTerm(g, is), engine.trail))
      return engine.fail();
    // The cut follows the test, so a goal that is not inline leaves clause 3 to end the list.
    cont = new PRED_pickup_inline_goals_3(gs, is, arg3, cont);
    cont = new PRED_$cut_1(b0, cont);
    // The inline test on G runs first. Only when it succeeds do the cut and the pickup of Gs run.
    return new PRED_builtin_inline_predicates_1(g, cont);
  }
}
