/*
 * Builds the code list for the low 16 bits of an integer. It pushes four unbound digit cells onto
 * Tail and chains one hex_map/2 goal for each cell. Codes is unified with that skeleton first, and
 * the goals fill in the characters afterwards.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * pred_encoding_hex(Code, Codes, Tail): Codes is the four hex digits of Code, most significant
 * first, followed by Tail; each digit's character comes from hex_map/2.
 */
final class PRED_pred_encoding_hex_3 extends Predicate.P3 {
    public PRED_pred_encoding_hex_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term c = arg1.dereference();
        if (!c.isInteger())
            throw new IllegalTypeException("integer", c);
        int code = ((IntegerTerm) c).intValue();
        Term list = arg3;
        Operation p = cont;
        // Shifts 0, 4, 8 and 12 are each consed onto the front, so the low nibble ends up last.
        // For 0x1A3F the nibbles 15, 3, 10 and 1 give digits for 1, 10, 3 and 15 in list order,
        // then Tail. Bits above 16 are dropped.
        for (int shift = 0; shift < 16; shift += 4) {
            Term digit = new VariableTerm(engine);
            list = new ListTerm(digit, list);
            p = new PRED_hex_map_2(new IntegerTerm((code >> shift) & 15), digit, p);
        }
        if (!arg2.unify(list, engine.trail))
            return engine.fail();
        return p;
    }
}
