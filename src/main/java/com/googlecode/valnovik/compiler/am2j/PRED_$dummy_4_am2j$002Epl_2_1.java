/*
 * First clause of the two-argument predicate: if the second argument is bound, it cuts away the
 * second clause, calls write_package on the second and first arguments, and finally writes '.' to
 * the first. An unbound second argument makes it fail, so the second clause runs instead.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_4_am2j$002Epl_2_1 extends Operation {

PRED_$dummy_4_am2j$002Epl_2_1 () {
}

public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
Operation p1 = engine.cont;
Term x1 = new VariableTerm(engine);
if (!x1.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();

Term a3 = a2.dereference();
// The cut has not happened yet at this point, so this failure still reaches clause 2.
if (a3.isVariable()) return engine.fail();

Operation p2;
Term t1 = x1.dereference();
if (t1.isInteger()) {
engine.cut(((IntegerTerm) t1).intValue());
p2 = p1;
} else throw new IllegalTypeException("integer", t1);

// Goals are built inside out: write_2 is the continuation of write_package, so the '.' is written
// only after write_package succeeds.
Operation g0 = new PRED_write_2(a1, PRED_$dummy_4_am2j$002Epl_2.s1, p2);
return new PRED_write_package_2(a3, a1 , g0);
}

}
