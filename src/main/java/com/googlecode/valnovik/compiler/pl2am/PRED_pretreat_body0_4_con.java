/*
 * Looks up the atom in the first argument in the con hash table; unmatched atoms take the int
 * chain.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_pretreat_body0_4_con
extends Operation
{
    public Operation exec(Prolog engine)
    {
	return engine.switch_on_hash(PRED_pretreat_body0_4.con, PRED_pretreat_body0_4.pretreat_body0_4_int);
    }
}
