/*
 * Goal for package/1 that succeeds at once with no bindings, whatever its argument, and returns
 * its continuation without pushing a choice point.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_package_1 extends Predicate.P1
{
  public PRED_package_1(Term a1, Operation p2)
  {
    arg1 = a1;
    cont = p2;
  }

  final public Operation exec(Prolog engine)
  {
    engine.setB0();
    Term a1 = arg1;

    return cont;
  }
}
