/*
 * Implements the third clause of optimize_rc/4, which copies the head of the first list unchanged
 * onto the output list in the third argument and then continues with the tail.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_optimize_rc_4_3 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Operation cont = engine.cont;

    Term a1 = arg1.dereference();
    Term car;
    Term cdr;

    if(a1.isList()) {
      Term[] himotoki = { ((ListTerm) a1).car(), ((ListTerm) a1).cdr() };
      car = (Term) himotoki[0];
      cdr = (Term) himotoki[1];
    } else if(a1.isVariable()) {
      car = new VariableTerm(engine);
      cdr = new VariableTerm(engine);
      ((VariableTerm) a1).bind(new ListTerm(car, cdr), engine.trail);
    } else {
      return engine.fail();
    }

    Term autoVar2;
    Term autoVar3 = arg3.dereference();

    // An existing output list must start with the same element, an unbound one is bound to
    // [Car|Tail] with a fresh tail, and anything else fails.
    if(autoVar3.isList()) {
      Term[] himotoki = { ((ListTerm) autoVar3).car(), ((ListTerm) autoVar3).cdr() };
      if (!car.unify(himotoki[0], engine.trail))
        return engine.fail();
      autoVar2 = (Term) himotoki[1];
    } else if(autoVar3.isVariable()) {
      autoVar2 = new VariableTerm(engine);
      ((VariableTerm) autoVar3).bind(new ListTerm(car, autoVar2), engine.trail);
    } else {
      return engine.fail();
    }

    // Instead of allocating a new goal, the registers are reloaded for the recursive call and
    // control jumps back to the dispatcher, which switches on the new first argument.
    engine.areg1 = cdr;
    engine.areg2 = arg2;
    engine.areg3 = autoVar2;
    engine.areg4 = arg4;
    engine.cont = cont;

    return PRED_optimize_rc_4.optimize_rc_4_top;
  }
}
