/*
 * Reads typed values out of an Intent's extras, with defaults and string coercion. build stores
 * the Intent, then each bindExtra call picks a typed reader from the runtime class of
 * defaultValue. A reader returns the extra when it has the right type, parses a String for
 * numbers, booleans and chars, and otherwise returns defaultValue only when mandatory is true.
 * Several readers end with a fixed fallback instead of null.
 */
package com.nordaria.taiyibao.comm;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public class ExtraBinderProxy {
    private final static String TAG = "ExtraBinderProxy";
    /**
     * Null until build is called; bindExtra checks it before any reader touches it.
     */
    private Intent delegate;

    /**
     * Used when defaultValue is null or of a type no other branch handles; generic casts are
     * erased at runtime, so a type mismatch surfaces where the caller uses the result.
     */
    private <T> T bindDefaultExtra(String key, Boolean mandatory, T defaultValue) {
        T value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            value = (T) extra;
        } else if (mandatory) {
            value = defaultValue;
        }
        return value;
    }

    private String bindStringExtra(String key, Boolean mandatory, String defaultValue) {
        // A non-String extra makes the cast throw ClassCastException, which is caught and turned
        // into toString(), so an Integer 5 yields "5".
        String value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            try {
                value = (String) extra;
            } catch (Exception e) {
                value = extra.toString();
            }
        } else if (mandatory) {
            value = defaultValue;
        }
        return value;
    }

    private Boolean bindBooleanExtra(String key, Boolean mandatory, boolean defaultValue) {
        Boolean value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            if (extra instanceof Boolean) {
                value = (Boolean) extra;
            } else if (extra instanceof String) {
                // Only "true" or "false" in any letter case are accepted; a string such as "yes"
                // leaves value null.
                if ("true".equalsIgnoreCase((String) extra)) {
                    value = true;
                } else if ("false".equalsIgnoreCase((String) extra)) {
                    value = false;
                }
            }
        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        // Unlike the other readers, a missing, non-mandatory boolean comes back as false rather
        // than null.
        return value != null ? value : false; //  强制默认值
    }

    private <S extends Serializable> S bindSerializableExtra(String key, Boolean mandatory, S defaultValue) {
        S value = null;
        // Uses getSerializableExtra rather than the Bundle lookup used by the other readers.
        Serializable extra = delegate.getSerializableExtra(key);
        if (extra != null) {
            value = (S) extra;
        } else if (mandatory) {
            value = defaultValue;
        }
        return value;
    }

    private <P extends Parcelable> P bindParcelableExtra(String key, Boolean mandatory, P defaultValue) {
        P value = null;
        Parcelable extra = delegate.getParcelableExtra(key);
        if (extra != null) {
            try {
                // Generic casts are erased at runtime, so this cast does not check P; a mismatch
                // would surface where the caller uses the result.
                value = (P) extra;
            } catch (Exception e) {
                value = !mandatory ? null : defaultValue;
            }
        } else if (mandatory) {
            value = defaultValue;
        }
        return value;
    }

    private Short bindShortExtra(String key, Boolean mandatory, short defaultValue) {
        Short value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            // Accepts a stored Short or a decimal String; other numeric types, such as an Integer,
            // fall through as if missing.
            if (extra instanceof Short) {
                value = (Short) extra;
            } else if (extra instanceof String) {
                try {
                    value = Short.parseShort((String) extra);
                } catch (NumberFormatException e) {
                    // A bad string like "abc" is logged and leaves value null, so the mandatory
                    // default or -1 follows.
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        // Missing or unparsable and not mandatory gives -1, not null.
        return value != null ? value : -1;
    }

    private Integer bindIntegerExtra(String key, Boolean mandatory, int defaultValue) {
        Integer value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            if (extra instanceof Integer) {
                value = (Integer) extra;
            } else if (extra instanceof String) {
                try {
                    // For example "42" gives 42, while "x" gives -1 when mandatory is false and
                    // defaultValue when mandatory is true.
                    value = Integer.parseInt((String) extra);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        return value != null ? value : -1;
    }

    private Long bindLongExtra(String key, Boolean mandatory, long defaultValue) {
        Long value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            if (extra instanceof Long) {
                // A stored Integer is not widened to Long; it takes the default or -1 like a
                // missing value.
                value = (Long) extra;
            } else if (extra instanceof String) {
                try {
                    value = Long.parseLong((String) extra);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        return value != null ? value : -1;
    }

    private Float bindFloatExtra(String key, Boolean mandatory, float defaultValue) {
        Float value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            if (extra instanceof Float) {
                value = (Float) extra;
            } else if (extra instanceof String) {
                try {
                    value = Float.parseFloat((String) extra);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        return value != null ? value : -1;
    }

    private Double bindDoubleExtra(String key, Boolean mandatory, double defaultValue) {
        Double value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            if (extra instanceof Double) {
                value = (Double) extra;
            } else if (extra instanceof String) {
                try {
                    value = Double.parseDouble((String) extra);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        return value != null ? value : -1;
    }

    private Character bindCharExtra(String key, Boolean mandatory, char defaultValue) {
        Character value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            if (extra instanceof Character) {
                value = (Character) extra;
            } else if (extra instanceof String) {
                String charStr = (String) extra;
                // Takes the first character, so "xyz" gives 'x'; an empty string is treated as
                // missing.
                if (charStr.length() > 0) {
                    value = charStr.toCharArray()[0];
                }
            }
        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        // The fallback here is 'A' instead of -1.
        return value != null ? value : 'A';
    }

    private Byte bindByteExtra(String key, Boolean mandatory, byte defaultValue) {
        Byte value = null;
        Object extra = delegate.getExtras().get(key);
        if (extra != null) {
            if (extra instanceof Byte) {
                value = (Byte) extra;
            } else if (extra instanceof String) {
                try {
                    // Byte.parseByte rejects values outside -128..127, so "200" is logged and
                    // treated as missing.
                    value = Byte.parseByte((String) extra);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

        }
        if (value == null && mandatory) {
            value = defaultValue;
        }
        return value != null ? value : -1;
    }

    /**
     * Dispatches on defaultValue's runtime class, so the default decides how the extra is read:
     * passing 0 reads an int, passing 0L reads a long. With no Intent or no extras, a
     * non-mandatory call returns null.
     */
    public <T> T bindExtra(String key, Boolean mandatory, T defaultValue) {
        if (delegate == null || delegate.getExtras() == null) {
            return !mandatory ? null : defaultValue;
        }
        // A null default carries no type, so the raw value is returned as stored.
        if (defaultValue == null) {
            return bindDefaultExtra(key, mandatory, defaultValue);
        } else if (defaultValue instanceof String) {
            return (T) bindStringExtra(key, mandatory, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return (T) bindBooleanExtra(key, mandatory, (Boolean) defaultValue);
        } else if (defaultValue instanceof Short) {
            return (T) bindShortExtra(key, mandatory, (Short) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) bindIntegerExtra(key, mandatory, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return (T) bindLongExtra(key, mandatory, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return (T) bindFloatExtra(key, mandatory, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            return (T) bindDoubleExtra(key, mandatory, (Double) defaultValue);
        } else if (defaultValue instanceof Character) {
            return (T) bindCharExtra(key, mandatory, (Character) defaultValue);
        } else if (defaultValue instanceof Byte) {
            return (T) bindByteExtra(key, mandatory, (Byte) defaultValue);
        } else if (defaultValue instanceof Serializable) {
            return (T) bindSerializableExtra(key, mandatory, (Serializable) defaultValue);
        } else if (defaultValue instanceof Parcelable) {
            return (T) bindParcelableExtra(key, mandatory, (Parcelable) defaultValue);
        }
        return bindDefaultExtra(key, mandatory, defaultValue);
    }

    /**
     * Must be called before bindExtra; a later call replaces the Intent for subsequent reads.
     */
    public void build(Intent delegate) {
        this.delegate = delegate;
    }
}
